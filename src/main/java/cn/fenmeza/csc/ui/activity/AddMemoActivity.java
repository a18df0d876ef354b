/*
 * Shows a form for creating or editing a memo stored through LitePal, and deletes it from the
 * title-bar icon. initData reads an optional serialized MemoBean from the intent under "memoBean"
 * and copies its title, content, type and date into the views and into the type and chooseTime
 * fields. The click handler then changes those fields through the type dialog and the date picker.
 * Saving and deleting both post DataOperatMessage code 26 on the default EventBus and then finish
 * the activity.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.MemoBean;
import cn.fenmeza.csc.dialog.MemoTypeDialog;
import cn.fenmeza.csc.utils.PickerViewUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.config.MyConstant;
import com.common.tang.dialog.MyDialog;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.DateUtils;
import com.tang.project.utils.KeyboardUtils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class AddMemoActivity extends MyBaseAppActivity {
    @BindView(R.id.et_to_do_title)
    TextView memoTitleTv;
    @BindView(R.id.et_to_do_time)
    TextView memoTimeTv;
    @BindView(R.id.et_to_do_content)
    EditText memoContentTv;
    @BindView(R.id.tv_choose_type)
    TextView chooseTypeTv;
    private String todoTitleStr;
    private String todoContentStr;
    /**
     * Category shown and saved. It starts as the default label and is replaced by the memo's own
     * type or by a dialog choice.
     */
    private String type = "生活";
    /**
     * Date saved as the memo's create date. initData always replaces the empty start value, with
     * the memo's date or with today's.
     */
    private String chooseTime="";
    /**
     * Memo being edited. It is null when the activity opened without one, and after the first save
     * it holds the newly saved row.
     */
    private MemoBean memoBean;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_add_memo;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        // The trailing icon is the delete button: its click reaches onViewClicked as
        // pub_title_menu_img.
        super.initPubTitleBar("备忘事项", true, "", R.mipmap.icon_del);

    }

    @Override
    public void initData() {
        super.initData();
        // A null bundle means there are no extras at all. A bundle without the key gives null from
        // getSerializable, so memoBean stays null and save takes the new-memo branch.
        if (getIntent().getExtras() != null) {
            memoBean = (MemoBean) getIntent().getExtras().getSerializable("memoBean");
        }
        if (memoBean != null) {
            String title = memoBean.getTitle();
            String content = memoBean.getContent();
            String createDate = memoBean.getCreateDate();
            type = ObjectUtils.isEmpty(memoBean.getType()) ? "生活" : memoBean.getType();
            // A stored memo with no date gets today's date from DateUtils, so the date view and
            // the save never see an empty value.
            chooseTime = ObjectUtils.isEmpty(memoBean.getCreateDate()) ? DateUtils.getCurFormatDate() : memoBean.getCreateDate();
            // A passed memo without a title is treated as a new entry. The bar is redrawn with
            // another title and no icon argument, and save inserts the memo instead of updating
            // it.
            if (ObjectUtils.isEmpty(title)) {
                super.initPubTitleBar("待办事项", true, "");
            }
            memoTitleTv.setText(title);
            if (ObjectUtils.isNotEmpty(content)) {
                memoContentTv.setText(content);
            }
        }else {
            chooseTime=DateUtils.getCurFormatDate();
        }
        memoTimeTv.setText(chooseTime);
        chooseTypeTv.setText(type);
    }

    @OnClick({R.id.pub_title_menu_img,R.id.rl_choose_time,R.id.ll_choose_type,R.id.btn_my_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_type:
                // The lambda parameter shadows the field, so the field is written through
                // this.type. A null choice leaves the current type in place.
                MemoTypeDialog.newInstance(type).setItemOnClicked(type -> {
                    if (type == null) {
                        return;
                    }
                    this.type = type;
                    chooseTypeTv.setText(type);
                }).setCancel("取消", null).setOutCancel(true).show(getSupportFragmentManager());
                break;
            case R.id.btn_my_sure:

                // Title is checked before content, so with both empty only the title error
                // appears.
                todoTitleStr = memoTitleTv.getText().toString();
                todoContentStr = memoContentTv.getText().toString();
                if (ObjectUtils.isEmpty(todoTitleStr)) {
                    memoTitleTv.requestFocus();
                    memoTitleTv.setError("请输入代办事项标题");
                    return;
                }
                if (ObjectUtils.isEmpty(todoContentStr)) {
                    ToastUtils.showShort("请输入代办事项内容");
                    return;
                }
                // There are three cases. With no memo, a new one is built and inserted. A passed
                // memo with an empty title is filled and inserted. Any other memo is updated in
                // place by its id and keeps its color.
                if(memoBean==null) {
                    // The constructor gets the current date, but setCreateDate then replaces it
                    // with the picked date.
                    memoBean = new MemoBean(DateUtils.getCurFormatDate());
                    memoBean.setTitle(todoTitleStr);
                    memoBean.setCreateDate(chooseTime);
                    memoBean.setContent(todoContentStr);
                    memoBean.setType(type);
                    // The color index is nextInt(length), so it lies in 0..length-1; with 5 colors
                    // it is one of 0 to 4.
                    memoBean.setColor(MyConstant.colors[new Random().nextInt(MyConstant.colors.length)]);
                    memoBean.save();
                    ToastUtils.showShort("修改成功");
                }else{
                    memoBean.setCreateDate(chooseTime);
                    if (ObjectUtils.isEmpty(memoBean.getTitle())) {
                        memoBean.setTitle(todoTitleStr);
                        memoBean.setContent(todoContentStr);
                        memoBean.setType(type);
                        memoBean.setColor(MyConstant.colors[new Random().nextInt(MyConstant.colors.length)]);
                        memoBean.save();
                        ToastUtils.showShort("添加成功");
                    }else{
                        memoBean.setTitle(todoTitleStr);
                        memoBean.setContent(todoContentStr);
                        memoBean.setType(type);
                        memoBean.update(memoBean.getId());
                        ToastUtils.showShort("修改成功");

                    }
                }

                // Posted after either save path, with the same code the delete path posts.
                EventBus.getDefault().post(new DataOperatMessage(26));
                finish();
                break;
            case R.id.rl_choose_time:
                // The soft keyboard is closed before the picker opens over the form.
                KeyboardUtils.hideSoftKeyboard(this);

                // Only the solar callback is used: it stores the yyyy-MM-dd string and shows it.
                // The lunar callback does nothing here.
                PickerViewUtils.showDatePicker(mContext, "yyyy-MM-dd", new PickerViewUtils.OnTimePickerClickListener() {
                    @Override
                    public void onTimeSureClick(String time) {
                        chooseTime = time;
                        memoTimeTv.setText(chooseTime);
                    }

                    @Override
                    public void onTimeSureLunarClick(int[] dates, int calendarType) {

                    }
                });
                break;
            case R.id.pub_title_menu_img:
                MyDialog.newInstance(R.mipmap.imag_illustration_export, "确定要删除事项吗？一旦删除无法恢复。").setOutCancel(true)
                        .setCancel("我再想想", null).setConfirm("确定", new OnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is removed only from the confirm button. Cancelling or tapping
                        // outside leaves it stored. Without a memo there is only the draft to drop.
                        if (memoBean != null) {
                            LitePal.delete(MemoBean.class, memoBean.getId());
                        }
                        EventBus.getDefault().post(new DataOperatMessage(26));
                        ToastUtils.showShort("已成功删除事项");
                        finish();
                    }
                }).show(getSupportFragmentManager());
                break;
        }
    }


}
