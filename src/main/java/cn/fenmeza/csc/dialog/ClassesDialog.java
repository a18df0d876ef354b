/*
 * Creates or edits a named shift with a start time, end time and color, stored as a ScheduleBean.
 * A bean passed in the arguments prefills the form and puts the dialog in edit mode; without one,
 * confirming saves a new bean. Both time labels open an hour-and-minute picker that refuses a
 * start after the end or an end before the start. Confirm checks the name and both times, refuses
 * a name already in use, writes to ScheduleBean, CalendarScheduleBean and ColorBean, posts
 * DataOperatMessage(24) on the default EventBus and closes.
 */
package cn.fenmeza.csc.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.CalendarScheduleBean;
import cn.fenmeza.csc.bean.ColorBean;
import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.utils.PickerViewUtils;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.config.MyConstant;
import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.ViewHolder;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

import wang.relish.colorpicker.ColorPickerView;

/**
 * Description: 班次编辑弹窗
 */
public class ClassesDialog extends BaseNiceDialog {
    private OnDialogClickListener cancelImgListener; // 图片按钮点击监听器
    private ScheduleBean scheduleBean;
    /**
     * The times change only through the pickers; the name is read from the text field at confirm
     * time.
     */
    private String scheduleName, startTime, endTime;
    /**
     * New shifts start with the first entry of MyConstant.colors; edit mode replaces it with the
     * bean's color.
     */
    private int selectColor = MyConstant.colors[0];

    /**
     * The bean travels in the arguments bundle and is read back in onCreate; a null bean means
     * create mode.
     */
    public static ClassesDialog newInstance(ScheduleBean scheduleBean) {
        ClassesDialog classesDialog = new ClassesDialog();
        classesDialog.setGravity(Gravity.CENTER);
        Bundle bundle = new Bundle();
        bundle.putSerializable("scheduleBean", scheduleBean);
        classesDialog.setArguments(bundle);
        return classesDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgumentsFromBundle();
    }

    /**
     * 获取传参
     */
    private void getArgumentsFromBundle() {
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }
        scheduleBean = (ScheduleBean) arg.getSerializable("scheduleBean");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_classes_edit;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        viewHolder = holder;
        EditText classesTitleEdt = (EditText) viewHolder.getView(R.id.et_classes_title);
        ImageView classesColorImg = (ImageView) viewHolder.getView(R.id.classes_color_img);
        SuperTextView classesStartTv = (SuperTextView) viewHolder.getView(R.id.tv_classes_start_time);
        SuperTextView classesEndTv = (SuperTextView) viewHolder.getView(R.id.tv_classes_end_time);
        // Only edit mode fills the times; in create mode both stay null until picked, and confirm
        // refuses to save without them.
        if (scheduleBean != null) {
            startTime = scheduleBean.getStartTime();
            endTime = scheduleBean.getEndTime();
            classesStartTv.setRightString(startTime);
            classesEndTv.setRightString(endTime);
            String name = scheduleBean.getScheduleName();
            if (ObjectUtils.isNotEmpty(name)) {
                classesTitleEdt.setText(name);
            }
            selectColor = scheduleBean.getColor();
        }
        initListener(classesStartTv, classesEndTv);
        initialSureButton(dialog, classesStartTv, classesEndTv, classesTitleEdt);
        initialCancelImg(dialog);
    }

    private void initColorView(ColorPickerView colorPickerView, ImageView classesColorImg) {
    }

    private void initListener(SuperTextView classesStartTv, SuperTextView classesEndTv) {
        classesStartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerViewUtils.showDatePicker(mContext, "HH:mm", new PickerViewUtils.OnTimePickerClickListener() {
                    @Override
                    public void onTimeSureClick(String s) {
                        // A positive compareDates result for the picked start against the current
                        // end rejects the pick with a toast, leaving the label and startTime
                        // unchanged.
                        if (DateUtils.compareDates(s, endTime) > 0) {
                            ToastUtils.showShort("开始时间不能在束时间后!");
                        } else {
                            classesStartTv.setRightString(s);
                            startTime = s;
                        }
                    }

                    @Override
                    public void onTimeSureLunarClick(int[] dates, int calendarType) {

                    }
                });
            }
        });
        classesEndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerViewUtils.showDatePicker(mContext, "HH:mm", new PickerViewUtils.OnTimePickerClickListener() {
                    @Override
                    public void onTimeSureClick(String s) {
                        // Mirrors the start check with the arguments swapped, so an end earlier
                        // than startTime is refused.
                        if (DateUtils.compareDates(startTime, s) > 0) {
                            ToastUtils.showShort("结束时间不能在开始时间前!");
                        } else {
                            classesEndTv.setRightString(s);
                            endTime = s;
                        }
                    }

                    @Override
                    public void onTimeSureLunarClick(int[] dates, int calendarType) {

                    }
                });
            }
        });
    }

    private void initialCancelImg(BaseNiceDialog dialog) {
        ImageView cancelImg = (ImageView) viewHolder.getView(R.id.img_my_cancel);
        // The icon lookup may return null, in which case no close handler is attached; otherwise
        // the optional listener runs before the dismiss.
        if (cancelImg != null) {
            cancelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelImgListener != null) {
                        cancelImgListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    private void initialSureButton(BaseNiceDialog dialog, SuperTextView classesStartTv, SuperTextView classesEndTv, EditText classesTitleEdt) {
        Button sureButton = (Button) viewHolder.getView(R.id.btn_my_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, start, end; the first missing value shows its
                // toast and returns with the dialog still open.
                scheduleName = classesTitleEdt.getText()
                        .toString();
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
                // In edit mode the duplicate check is skipped when the name is unchanged, so
                // saving "Morning" again passes while renaming it to an existing "Early" is
                // refused.
                if (scheduleBean != null) {
                    // 判断重名
                    if (!scheduleBean.getScheduleName().equals(scheduleName) && ScheduleBean.existWithName(scheduleName)) {
                        ToastUtils.showShort("'" + scheduleName + "'已被您使用过了，换一个吧");
                        return;
                    }
                    // scheduleBean itself is not changed here, so all three calls receive the old
                    // name as the key for finding the records to rename and recolor.
                    ScheduleBean.setScheduleTime(startTime, endTime, scheduleName, selectColor, scheduleBean.getScheduleName());
                    // 更新日历中的日程名
                    CalendarScheduleBean.update(scheduleName, selectColor, scheduleBean.getScheduleName());
                    //同步课程表中的颜色
                    ColorBean.setScheduleColor(scheduleBean.getScheduleName(), selectColor);
                } else {
                    if (ScheduleBean.existWithName(scheduleName)) {
                        ToastUtils.showShort("'" + scheduleName + "'已被您使用过了，换一个吧");
                        return;
                    }
                    // Create mode checks the name against every stored shift, then saves a new
                    // bean and records its color under the new name.
                    scheduleBean = new ScheduleBean();
                    scheduleBean.setScheduleName(scheduleName);
                    scheduleBean.setStartTime(startTime);
                    scheduleBean.setEndTime(endTime);
                    scheduleBean.setColor(selectColor);
                    scheduleBean.save();
                    //同步课程表中的颜色
                    ColorBean.saveColor(scheduleBean.getScheduleName(), selectColor);
                }
                // Reached only after a successful save or update; any failed check returns before
                // it.
                EventBus.getDefault()
                        .post(new DataOperatMessage(24));
                dialog.dismiss();
            }
        });
    }

    /**
     * These four setters ignore their arguments and return null; setImgCancel is the only setter
     * here that stores a listener and returns the dialog.
     */
    public BaseNiceDialog setCancel(OnDialogClickListener onDialogClickListener) {
        return null;
    }

    public BaseNiceDialog setCancel(String cancelText, OnDialogClickListener onDialogClickListener) {
        return null;
    }

    public BaseNiceDialog setConfirm(OnDialogClickListener onDialogClickListener) {
        return null;
    }

    public BaseNiceDialog setConfirm(String confirmText, OnDialogClickListener onDialogClickListener) {
        return null;
    }

    @Override
    public BaseNiceDialog setImgCancel(OnDialogClickListener cancelImgListener) {
        this.cancelImgListener = cancelImgListener;
        return this;
    }

}
