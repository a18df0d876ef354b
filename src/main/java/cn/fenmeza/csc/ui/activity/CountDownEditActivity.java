/*
 * Edits a countdown event held in a TimeBean and stored with LitePal, then leaves through an
 * optional advert. initData reloads the passed bean from the database by id and copies its fields
 * into the checkboxes, type, date parts and text. Clicks update those fields; confirm validates
 * them and runs saveOrUpdate, which fills the bean, may wait for TimeBean.updateTop, and then
 * calls saveOrUpdateData. That method posts DataOperatMessage code 28 and hands off to
 * showExitDialog, which either shows a finishmulti advert or finishes.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.TimeBean;
import cn.fenmeza.csc.bean.TimeType;
import cn.fenmeza.csc.dialog.CountdownTypeDialog;
import cn.fenmeza.csc.utils.PickerViewUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.activity.VipUpdateActivity2;
import com.common.tang.config.MyConstant;
import com.common.tang.dialog.VipDialog;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.KeyboardUtils;
import com.tang.project.utils.MyUtils;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.utils.AdvertUtils;


import org.greenrobot.eventbus.EventBus;

/**
 * Creates or edits a countdown event. Any intent extras give the edit title; saving updates the
 * passed event when it has a stored id and inserts otherwise.
 */
public class CountDownEditActivity extends MyBaseAppActivity {
    @BindView(R.id.tv_type)
    TextView typeTv;//事件分类
    @BindView(R.id.cb_is_top)
    CheckBox isTopCb;
    @BindView(R.id.cb_is_alert)
    CheckBox isAlertCb;
    @BindView(R.id.tv_tv_choose_time)
    TextView chooseTimeTv;
    @BindView(R.id.et_input_contact)
    EditText inputContactEt;
    /**
     * Event category. It is BIRTHDAY until a stored bean or the type dialog changes it, and its
     * cycle value sets isCycle.
     */
    private TimeType timeType = TimeType.BIRTHDAY;
    private TimeBean timeBean;
    /**
     * Formatted date that is shown and saved. It is null for a new event and cleared on a type
     * change, and confirm refuses to save while it is empty.
     */
    private String dateStr;
    private boolean isCycle = true;
    private boolean isTop = true;
    private boolean isAlert = false;
    private String inputContact;
    private int calendarType;
    /**
     * Default background: the %n% placeholder of MyConstant.timeBackground filled with 1. A stored
     * event replaces it with its own background.
     */
    private String backgroundUrl = MyConstant.timeBackground.replace("%n%", "1");
    /**
     * Date parts come from the picker and are 0 for a new event until one is chosen. They seed the
     * picker and are saved alongside dateStr.
     */
    private int year;
    private int month;
    private int day;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_count_down_edit;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        if (getIntent().getExtras() != null) {

            super.initPubTitleBar("编辑事件", true);
        } else {
            super.initPubTitleBar("新建事件", true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            timeBean = (TimeBean) getIntent().getExtras().getSerializable("timeBean");
            if (timeBean != null) {
                // The serialized copy is swapped for the database row with the same id, so edits
                // start from stored values. If no row is found, timeBean becomes null and saving
                // inserts a new event.
                timeBean = TimeBean.getTimeBeansById(timeBean.getId());
            }
            if (timeBean != null) {
                isCycle = timeBean.isCycle();
                isTop = timeBean.isTop();
                isAlert = timeBean.isAlert();
                backgroundUrl = timeBean.getBackground();
                timeType = TimeBean.getStrToBean(timeBean.getType());
                // This overrides the stored cycle flag for types whose cycle value is 0, 1 or 2.
                // It must run before getDateStr, which formats the date using isCycle.
                setIsCycle(timeType);
                inputContact = timeBean.getContent();
                isTopCb.setChecked(isTop);
                isAlertCb.setChecked(isAlert);
                inputContactEt.setText(inputContact);
                year = timeBean.getYear();
                month = timeBean.getMonth();
                day = timeBean.getDay();
                calendarType = timeBean.getCalendarType();
                dateStr = TimeBean.getDateStr(year, month, day, calendarType, isCycle);
                chooseTimeTv.setText(dateStr);
                typeTv.setText(timeType.getName());
            }
        }
    }


    @OnClick({R.id.rl_choose_background, R.id.rl_type, R.id.rl_choose_time, R.id.cb_is_top, R.id.bt_confirm, R.id.cb_is_alert})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.cb_is_top:
                isTop = isTopCb.isChecked();
                break;
            case R.id.cb_is_alert:
                isAlert = isAlertCb.isChecked();
                // Turning the alert on needs VIP. For other users the box is unchecked again, the
                // field is reset, and a dialog offers VipUpdateActivity2.
                if (isAlert && !MyUtils.isVip()) {
                    isAlertCb.setChecked(false);
                    isAlert = false;
                    VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag, "此功能为vip功能，开通会员尊享更多特权").setCancel("暂不开通", null).setConfirm("开通会员", new OnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyUtils.startActivity(mContext, VipUpdateActivity2.class);
                        }
                    }).show(getSupportFragmentManager());
                }
                break;
            case R.id.bt_confirm:
                inputContact = inputContactEt.getText().toString();
                // Content is checked before the date, so only one error shows at a time.
                if (ObjectUtils.isEmpty(inputContact)) {
                    inputContactEt.setError("请输入标题");
                    inputContactEt.requestFocus();
                    return;
                }
                if (ObjectUtils.isEmpty(dateStr)) {
                    chooseTimeTv.setError("请选择时间");
                    chooseTimeTv.requestFocus();
                    return;
                }
                saveOrUpdate(inputContact);
                break;

            case R.id.rl_type:
                // The lambda parameter shadows the field name. A null choice keeps the current
                // type.
                CountdownTypeDialog.newInstance(timeType).setItemOnClicked(type -> {
                    if (type == null) {
                        return;
                    }
                    timeType = type;
                    typeTv.setText(type.getName());
                    setIsCycle(timeType);
                    // Changing the type clears the date, so a date picked under the old type's
                    // cycle setting cannot be saved and must be picked again.
                    dateStr = "";
                    chooseTimeTv.setText(dateStr);

                }).setOutCancel(true).show(getSupportFragmentManager());
                break;
            case R.id.rl_choose_time:
                KeyboardUtils.hideSoftKeyboard(this);

                // The picker opens at the current date parts and is told whether the type repeats.
                // Only the lunar callback stores a result, reading dates[0] as year, dates[1] as
                // month and dates[2] as day.
                PickerViewUtils.showCountdownDatePicker(this, isCycle, timeType, year, month, day, new PickerViewUtils.OnTimePickerClickListener() {
                    @Override
                    public void onTimeSureClick(String time) {

                    }

                    @Override
                    public void onTimeSureLunarClick(int[] dates, int calendarType) {
                        CountDownEditActivity.this.calendarType = calendarType;
                        CountDownEditActivity.this.year = dates[0];
                        CountDownEditActivity.this.month = dates[1];
                        CountDownEditActivity.this.day = dates[2];
                        dateStr = TimeBean.getDateStr(dates[0], dates[1], dates[2], calendarType, isCycle);
                        chooseTimeTv.setText(dateStr);
                        // Clears the error left by an earlier confirm attempt without a date.
                        chooseTimeTv.setError(null);

                    }
                });
                break;
        }
    }

    private void saveOrUpdate(String content) {
        if (timeBean == null) {
            timeBean = new TimeBean();
        }
        // False flags use setToDefault because LitePal's update skips fields that hold their Java
        // default. Without it, a flag turned off would stay true in the stored row.
        timeBean.setType(timeType.toString());
        timeBean.setBackground(backgroundUrl);
        if (isCycle) {
            timeBean.setCycle(true);
        } else {
            timeBean.setToDefault("cycle");
        }
        if (isAlert) {
            timeBean.setAlert(true);
        } else {
            timeBean.setToDefault("alert");
        }
        timeBean.setDate(dateStr);
        timeBean.setContent(content);
        timeBean.setCalendarType(calendarType);
        if (isTop) {
            timeBean.setTop(true);
        } else {
            timeBean.setToDefault("top");
        }
        timeBean.setYear(year);
        timeBean.setMonth(month);
        timeBean.setDay(day);
        // With isTop set, the save runs inside the TimeBean.updateTop callback; otherwise it runs
        // at once.
        if (isTop) {
            TimeBean.updateTop(it -> saveOrUpdateData());
        } else {
            saveOrUpdateData();
        }


    }

    private void saveOrUpdateData() {
        // A loaded record is updated; a new bean, also one made when the record was not found,
        // is inserted.
        if (timeBean.getId() > 0) {
            timeBean.update(timeBean.getId());

        } else {
            timeBean.save();
        }
        // Posted after both insert and update, with code 28.
        EventBus.getDefault().post(new DataOperatMessage(28));
        showExitDialog();
    }


    /**
     * 退出前视情况展示广告
     */
    public void showExitDialog() {
        // The advert is shown only when one is configured for finishmulti, the activity is not
        // finishing, and the user is not VIP. In any other case the activity just finishes.
        if (null != AdvertUtils.searchFirstAdvertByLocation("finishmulti") && !this.isFinishing() && !MyUtils.isVip()) {
            shouldNewShowActiveAdvert();
        } else {
            exitHint();
        }
    }

    private void shouldNewShowActiveAdvert() {
        // Both onSkip and onNetworkError leave through kissAppAndExit, which runs the base class's
        // onBackPressed instead of finish.
        CommonAdvertLoadHelper.shoNewExpressAdv(this, new NewTTExpressAdvHelper.TTExpressAdvListener() {
            @Override
            public void onSkip() {
                kissAppAndExit();
            }

            @Override
            public void onNetworkError() {
                kissAppAndExit();
            }


        }, "finishmulti");
    }

    private void kissAppAndExit() {
        CountDownEditActivity.super.onBackPressed();
    }

    private void exitHint() {
        finish();
    }

    /**
     * Returns true and shows the VIP dialog when TimeBean.getTimeBeanLength is at least curNum and
     * the user is not VIP. For example, curNum 3 with 3 stored events blocks a non-VIP user.
     */
    private boolean judgeVip(int curNum) {

        if (TimeBean.getTimeBeanLength() >= curNum && !MyUtils.isVip()) {
            VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag, "此功能为vip功能，开通会员尊享更多特权").setCancel("暂不开通", null).setConfirm("开通会员", new OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    MyUtils.startActivity(mContext, VipUpdateActivity2.class);
                }
            }).show(getSupportFragmentManager());
            return true;
        }
        return false;
    }

    /**
     * Cycle values 0 and 2 give false and 1 gives true. Any other value leaves isCycle as it was.
     */
    private void setIsCycle(TimeType timeType) {
        if (timeType.getCycle() == 2) {
            isCycle = false;
        } else if (timeType.getCycle() == 1) {
            isCycle = true;
        } else if (timeType.getCycle() == 0) {
            isCycle = false;
        }
    }
}
