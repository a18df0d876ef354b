/*
 * Creates a shift, or edits the one passed in the intent, with a name, start and end times as
 * "HH:mm", and a color. ButterKnife binds the views, and clicks on the two time rows and the save
 * button go through onViewClicked. The pickers keep the start not after the end as each time is
 * chosen. saveShift rejects missing fields and names already used by another shift. For an edit it
 * renames and restyles the shift along with its calendar entries and stored color; for a new shift
 * it saves the shift and its color. It then posts a message and closes.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.config.MyConstant;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.CalendarScheduleBean;
import cn.fenmeza.csc.bean.ColorBean;
import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.dialog.ColorChooseDialog;
import cn.fenmeza.csc.utils.PickerViewUtils;

/**
 * 新增或编辑班次（传入 "scheduleBean" 时为编辑）
 */
public class IncreaseShiftActivity extends MyBaseAppActivity {
    @BindView(R.id.et_classes_title)
    EditText classesTitle;
    @BindView(R.id.tv_classes_start_time)
    SuperTextView startTimeTv;
    @BindView(R.id.tv_classes_end_time)
    SuperTextView endTimeTv;
    @BindView(R.id.classes_color_img)
    ImageView colorImageView;

    /**
     * This field is null when creating. When set, its current name is the one passed as oldName to
     * the update calls in saveShift.
     */
    private ScheduleBean scheduleBean;
    private String startTime, endTime;
    /**
     * The color starts as the first palette color and is replaced by the edited shift's color or
     * by a pick from the color dialog.
     */
    private int selectColor = MyConstant.colors[0];

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_increase_shift;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        scheduleBean = (ScheduleBean) getIntent().getSerializableExtra("scheduleBean");
        initPubTitleBar(scheduleBean == null ? "新增班次" : "编辑班次", true);
    }

    @Override
    public void initData() {
        super.initData();
        if (scheduleBean != null) {
            startTime = scheduleBean.getStartTime();
            endTime = scheduleBean.getEndTime();
            startTimeTv.setRightString(startTime);
            endTimeTv.setRightString(endTime);
            classesTitle.setText(scheduleBean.getScheduleName());
            selectColor = scheduleBean.getColor();
        }
        colorImageView.setBackgroundColor(selectColor);
        // The dialog only changes the local color and its preview; nothing is stored until save.
        colorImageView.setOnClickListener(v -> ColorChooseDialog.newInstance()
                .setItemOnClicked(color -> {
                    selectColor = color;
                    colorImageView.setBackgroundColor(color);
                })
                .show(getSupportFragmentManager()));
    }

    @OnClick({R.id.tv_classes_start_time, R.id.tv_classes_end_time, R.id.tv_save})
    public void onViewClicked(View view) {
        // One handler serves three views and branches on the view id.
        switch (view.getId()) {
            case R.id.tv_classes_start_time:
                PickerViewUtils.showDatePicker(mContext, "HH:mm", new PickerViewUtils.OnTimePickerClickListener() {
                    @Override
                    public void onTimeSureClick(String time) {
                        // A new start is refused if it would fall after the chosen end. The end
                        // picker below does the mirror check, so the pair stays ordered as long as
                        // both are set through these pickers.
                        if (DateUtils.compareDates(time, endTime) > 0) {
                            ToastUtils.showShort("开始时间不能在结束时间后!");
                        } else {
                            startTimeTv.setRightString(time);
                            startTime = time;
                        }
                    }

                    @Override
                    public void onTimeSureLunarClick(int[] dates, int calendarType) {
                    }
                });
                break;
            case R.id.tv_classes_end_time:
                PickerViewUtils.showDatePicker(mContext, "HH:mm", new PickerViewUtils.OnTimePickerClickListener() {
                    @Override
                    public void onTimeSureClick(String time) {
                        if (DateUtils.compareDates(startTime, time) > 0) {
                            ToastUtils.showShort("结束时间不能在开始时间前!");
                        } else {
                            endTimeTv.setRightString(time);
                            endTime = time;
                        }
                    }

                    @Override
                    public void onTimeSureLunarClick(int[] dates, int calendarType) {
                    }
                });
                break;
            case R.id.tv_save:
                saveShift();
                break;
        }
    }

    private void saveShift() {
        String scheduleName = classesTitle.getText().toString();
        if (ObjectUtils.isEmpty(scheduleName)) {
            ToastUtils.showShort("请输入班次名称");
            return;
        }
        if (ObjectUtils.isEmpty(startTime)) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (ObjectUtils.isEmpty(endTime)) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        if (scheduleBean != null) {
            String oldName = scheduleBean.getScheduleName();
            // A name counts as taken only if it differs from the shift's own current name, so
            // saving without renaming passes this check.
            if (!oldName.equals(scheduleName) && ScheduleBean.existWithName(scheduleName)) {
                ToastUtils.showShort("'" + scheduleName + "'已被您使用过了，换一个吧");
                return;
            }
            // Each of these three calls gets the pre-edit name, read before anything changes,
            // together with the new name or color. This way the shift, its calendar entries and
            // its stored color are all changed from the same old key.
            ScheduleBean.setScheduleTime(startTime, endTime, scheduleName, selectColor, oldName);
            CalendarScheduleBean.update(scheduleName, selectColor, oldName);
            ColorBean.setScheduleColor(oldName, selectColor);
        } else {
            // A new shift must not reuse any existing shift name.
            if (ScheduleBean.existWithName(scheduleName)) {
                ToastUtils.showShort("'" + scheduleName + "'已被您使用过了，换一个吧");
                return;
            }
            ScheduleBean newBean = new ScheduleBean();
            newBean.setScheduleName(scheduleName);
            newBean.setStartTime(startTime);
            newBean.setEndTime(endTime);
            newBean.setColor(selectColor);
            newBean.save();
            // The color is stored under the shift name as well as on the shift itself.
            ColorBean.saveColor(scheduleName, selectColor);
        }
        // The message is posted only after the store calls above, and then the screen closes.
        EventBus.getDefault().post(new DataOperatMessage(24));
        finish();
    }
}
