/*
 * Shows and edits the default schedule's current week, sections per day and total weeks, and opens
 * the background, time and course-management screens. setScheduleData copies values from
 * GroupSubject.getDefault() into the fields and labels. Each picker or dialog then changes that
 * same GroupSubject object and saves it with update(id). Only after the save does it update its
 * field and label and post a DataOperatMessage (34 or 35). Types 29 to 33 posted elsewhere reload
 * everything through setScheduleData, and a BackgroundBean of type CURRICULUM_BACKGROUND closes
 * the screen.
 */
package cn.fenmeza.csc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.BackgroundBean;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.dialog.TotalWeeksDialog;
import cn.fenmeza.csc.utils.PickerViewUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.config.MyConstant;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleSetActivity extends MyBaseAppActivity {

    @BindView(R.id.tv_cur_term)
    TextView curTermTv;

    @BindView(R.id.tv_cur_week)
    TextView curWeekTv;

    @BindView(R.id.tv_cur_section)
    TextView sectionTv;

    @BindView(R.id.tv_total_weeks)
    TextView totalWeeksTv;

    /**
     * These defaults stay in use when there is no default schedule; totalWeeks = 20, for example,
     * gives the week picker 20 entries.
     */
    private int curWeek=1;
    private int sections=1;
    private int totalWeeks=20;
    /**
     * Null when GroupSubject.getDefault() returns null; every save path checks it and then does
     * nothing.
     */
    private GroupSubject groupSubject;


    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_schedule_set;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar("课表设置",true);
    }

    @Override
    public void initData() {
        super.initData();
        setScheduleData();
    }

    private void setScheduleData() {
        groupSubject= GroupSubject.getDefault();
        // Returning early leaves the labels as they were and keeps the fields at their defaults or
        // earlier values.
        if (groupSubject==null){
            return;
        }

        curTermTv.setText(groupSubject.getGroupName());

        curWeek=groupSubject.getCurWeek();
        sections=groupSubject.getSections();
        totalWeeks=groupSubject.getTotalWeeks();

        curWeekTv.setText("第"+curWeek+"周");
        sectionTv.setText(sections+"节");
        totalWeeksTv.setText(totalWeeks+"周");
    }

    @OnClick({R.id.menu_change_skin, R.id.menu_set_week, R.id.menu_choose_section, R.id.menu_set_time, R.id.menu_manager_course, R.id.menu_total_weeks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_change_skin:
                Bundle bundle =new Bundle();
                bundle.putInt("background_type", MyConstant.CURRICULUM_BACKGROUND);
                MyUtils.startActivity(mContext, ChooseBackgroundActivity.class,bundle);
                break;
            case R.id.menu_choose_section:
                chooseSectionDialog();
                break;
            case R.id.menu_set_week:
                chooseWeekDialog();
                break;
            case R.id.menu_manager_course:
                MyUtils.startActivity(mContext, CourseManagerActivity.class);
                break;
            case R.id.menu_set_time:
                MyUtils.startActivity(mContext, ScheduleSetTimeActivity.class);
                break;
            case R.id.menu_total_weeks:
                // The current totalWeeks field is passed as the dialog's starting text.
                TotalWeeksDialog.newInstance("学期周数",String.valueOf(totalWeeks),1,30,"周")
                        .setItemOnClicked(new TotalWeeksDialog.OnTotalWeeksClickListener() {
                            @Override
                            public void onClick(int weeks) {
                                // The field and label change after the save; if update throws,
                                // the user is told and the screen keeps the saved value.
                                try {
                                    if (groupSubject!=null){
                                        groupSubject.setTotalWeeks(weeks);
                                        groupSubject.update(groupSubject.getId());
                                        totalWeeks=weeks;
                                        totalWeeksTv.setText(totalWeeks+"周");

                                        EventBus.getDefault().post(new DataOperatMessage(34));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    ToastUtils.showShort("保存失败");
                                }
                            }
                        })
                        .setCancel("取消",null)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    private void chooseSectionDialog() {
        List<String> sections=new ArrayList<>();
        // Builds 30 options labelled "1" to "30"; the picker's option1 is a zero-based index into
        // this list.
        for (int i = 1; i <= 30; i++) {
            sections.add(i+"");
        }

        PickerViewUtils pickerViewUtils = new PickerViewUtils();
        // The initial selection is sections - 1, so sections = 8 preselects index 7, labelled "8".
        pickerViewUtils.showCustomPicker(mContext, sections, "一天课程节数" + this.sections, this.sections - 1, new PickerViewUtils.OnPickerClickListener() {
            @Override
            public void onSureClick(int option1, int option2, int option3) {
                try {
                    if (groupSubject!=null){
                        // Turns the index back into a count: index 5 saves 6 sections.
                        groupSubject.setSections(option1+1);
                        groupSubject.update(groupSubject.getId());
                        ScheduleSetActivity.this.sections = option1+1;
                        sectionTv.setText(ScheduleSetActivity.this.sections+"节");

                        EventBus.getDefault().post(new DataOperatMessage(35));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("保存失败");
                }
            }
        });
    }

    private void chooseWeekDialog() {
        List<String> weeks=new ArrayList<>();
        // The list length follows the current totalWeeks field, so a new term length takes effect
        // the next time the picker opens.
        for (int i = 1; i <= totalWeeks; i++) {
            weeks.add("第"+i+"周");
        }

        PickerViewUtils pickerViewUtils = new PickerViewUtils();
        // Preselects index curWeek - 1; with curWeek = 3 that is "第3周".
        pickerViewUtils.showCustomPicker(mContext, weeks, "当前周为:第" + this.curWeek + "周", this.curWeek - 1, new PickerViewUtils.OnPickerClickListener() {
            @Override
            public void onSureClick(int option1, int option2, int option3) {
                try {
                    if (groupSubject!=null){
                        // Index 2 ("第3周") saves curWeek = 3.
                        groupSubject.setCurWeek(option1+1);
                        groupSubject.update(groupSubject.getId());
                        ScheduleSetActivity.this.curWeek = option1+1;
                        curWeekTv.setText("第"+ScheduleSetActivity.this.curWeek+"周");

                        // Posts type 34, the same type the total-weeks change posts.
                        EventBus.getDefault().post(new DataOperatMessage(34));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("保存失败");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage message) {
        // 34 and 35, which this screen posts itself, are not in this list; the fields and labels
        // were already updated locally after saving.
        if (message.getType() == 29
                ||message.getType() == 31
                ||message.getType()==32
                ||message.getType()==30
                ||message.getType()==33){
            setScheduleData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(BackgroundBean bean) {
        // Only a background change of type CURRICULUM_BACKGROUND closes this screen; other
        // background types are ignored.
        if (bean.getBackgroundType() == MyConstant.CURRICULUM_BACKGROUND){
            finish();
        }
    }
}
