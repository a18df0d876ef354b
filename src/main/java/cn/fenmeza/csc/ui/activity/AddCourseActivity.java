/*
 * Screen for creating or editing one course in the default timetable group. initData loads the
 * group's subjects and its week and section totals, then either fills the form from the subject
 * whose id came in the intent extras or adds one default time-slot row. Each row is an inflated
 * layout whose tag holds a MySubject used as a mutable draft, which the week and section pickers
 * edit in place. saveCourse reads every row's draft back into SubjectTime records, rejects
 * overlaps with the group's other subjects, persists the course, posts an EventBus message and
 * leaves, possibly through an advert. Pressing back asks whether to save first.
 */
package cn.fenmeza.csc.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.bean.MySubject;
import cn.fenmeza.csc.bean.SubjectTime;
import cn.fenmeza.csc.dialog.ChooseCourseDialog;
import cn.fenmeza.csc.utils.JudgeExistUtil;
import cn.fenmeza.csc.utils.NumberSort;
import cn.fenmeza.csc.utils.PickerViewUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.config.MyConstant;
import com.common.tang.dialog.MyDialog;
import com.common.tang.utils.MyCommonUtils;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.GraphicUtils;
import com.tang.project.utils.KeyboardUtils;
import com.tang.project.utils.MyUtils;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import wang.relish.colorpicker.ColorPickerDialog;

public class AddCourseActivity extends MyBaseAppActivity {
    @BindView(R.id.ll_location_container)
    LinearLayout mLayoutLocationContainer;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_add_course)
    LinearLayout addCourseLl;
    @BindView(R.id.img_course_bg)
    ImageView courseBgImg;
    @BindView(R.id.et_course_name)
    EditText courseNameEt;
    @BindView(R.id.et_teacher)
    EditText teacherEt;
    @BindView(R.id.et_remark)
    EditText remarkEt;

    /**
     * Day names from resources, indexed by day minus one, so day 1 is weeks[0].
     */
    private String[] weeks;
    /**
     * Starts as the first constant colour and is replaced by the edited subject's colour or by the
     * colour picker.
     */
    private int colorRandom = MyConstant.colors[0];

    /**
     * Both totals stay 20 when there is no default group; they bound the default week list and the
     * section picker columns.
     */
    private int totalWeeks = 20;
    private int totalSection = 20;
    /**
     * Stays null in add mode; saveCourse dereferences it only when mAddMode is false.
     */
    private MySubject mIntentSubject;
    private boolean mAddMode = true;

    /**
     * Subjects the new time slots are checked against for overlaps; stays empty when there is no
     * default group.
     */
    private List<MySubject> mySubjects = new ArrayList<>();

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar("添加课程", true, "保存");
    }

    @Override
    public void initData() {
        super.initData();
        weeks = getResources().getStringArray(R.array.course_week_string_array);
        GroupSubject defaultGSubject = GroupSubject.getDefault();
        if (defaultGSubject != null) {
            // Replaces the empty list with the default group's subjects.
            mySubjects = GroupSubject.getSubjectsById(defaultGSubject.getId());
            totalWeeks = defaultGSubject.getTotalWeeks();
            totalSection = defaultGSubject.getSections();
        }
        if (getIntent().getExtras() != null) {
            // Bundle.getLong returns 0 when the key is absent, and the subject lookup then decides
            // between edit and add mode.
            mIntentSubject = MySubject.getSubjectById(getIntent().getExtras().getLong("subjectId"));
            if (mIntentSubject != null) {
                // The edited subject is taken out of the comparison list before saveCourse checks
                // the new slots against it.
                mySubjects.remove(mIntentSubject);
                mAddMode = false;
                courseNameEt.setText(mIntentSubject.getName());
                teacherEt.setText(mIntentSubject.getTeacher());
                remarkEt.setText(mIntentSubject.getTerm());
                colorRandom = mIntentSubject.getColorRandom();
                List<SubjectTime> subjectTime = mIntentSubject.getSubjectTime();
                // Each stored slot becomes a draft row; only the first row (i == 0) gets no delete
                // button, so one row always remains.
                for (int i =0 ; i < subjectTime.size();i++) {
                    SubjectTime st = subjectTime.get(i);
                    MySubject mySubject = new MySubject().setWeekList(st.getWeekList()).setDay(st.getDay()).setStart(st.getStart()).setRoom(st.getRoom()).setStep(st.getStep());
                    addLocation(i != 0, mySubject);
                }
            } else {
                // Extras that name no known subject are treated exactly like a plain add.
                setNewSubject(false);
                mAddMode = true;
            }

        } else {
            setNewSubject(false);
            mAddMode = true;
        }
        // Runs after every branch has settled colorRandom, so the swatch shows the subject's
        // colour in edit mode.
        setColorBg();
    }

    /**
     * Adds a default slot: every week from 1 to totalWeeks, day 1, sections 1-2 (start 1, step 2);
     * with 20 weeks the list is 1..20.
     */
    private void setNewSubject(boolean isShowDel) {
        List<Integer> weekList = new ArrayList<>();
        for (int i = 1; i <= totalWeeks; i++) {
            weekList.add(i);
        }
        MySubject mySubject = new MySubject().setWeekList(weekList).setDay(1).setStart(1).setStep(2);
        addLocation(isShowDel, mySubject);
    }

    /**
     * Each listener captures its own row, so the pickers edit that row's tagged draft; removing a
     * row drops its slot because saveCourse reads only rows still in the container.
     */
    private void addLocation(boolean isShowDel, MySubject mySubject) {
        final LinearLayout locationItem = (LinearLayout) View.inflate(this, R.layout.layout_location_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // An 8 dp gap above every row, converted to pixels.
        layoutParams.topMargin = GraphicUtils.dp2px(8.0F);
        ImageView imgDelete = locationItem.findViewById(R.id.img_delete);
        final TextView tvChooseWeek = locationItem.findViewById(R.id.tv_choose_week);
        final TextView tvChooseSection = locationItem.findViewById(R.id.tv_choose_section);
        EditText etRoom = locationItem.findViewById(R.id.et_room);
        initNodeInfo(locationItem, tvChooseWeek, tvChooseSection, etRoom, mySubject);
        if (isShowDel) {
            imgDelete.setVisibility(View.VISIBLE);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLayoutLocationContainer.removeView(locationItem);
                }
            });
        } else {
            imgDelete.setVisibility(View.INVISIBLE);
        }
        tvChooseWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseWeek(locationItem, tvChooseWeek);
            }
        });
        tvChooseSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSection(locationItem, tvChooseSection);
            }
        });
        mLayoutLocationContainer.addView(locationItem, layoutParams);
    }

    private void initNodeInfo(LinearLayout locationItem, TextView tvChooseWeek, TextView tvChooseSection, EditText etRoom, MySubject mySubject) {
        // The section label ends at start + step - 1, so start 3 and step 2 show "第3-4节"; day must
        // lie between 1 and weeks.length or the array lookup throws.
        tvChooseWeek.setText(NumberSort.getNumSort(mySubject.getWeekList()));
        tvChooseSection.setText(weeks[mySubject.getDay() - 1] + " " +
                "第" + mySubject.getStart() + "-" + (mySubject.getStart() + mySubject.getStep() - 1) + "节");
        etRoom.setText(mySubject.getRoom());
        // The tag is the draft that chooseSection, chooseWeek and saveCourse read back.
        locationItem.setTag(mySubject);
    }

    /**
     * Opens a three-column picker: day, start section and end section, with both section columns
     * running from 1 to totalSection.
     */
    private void chooseSection(LinearLayout locationItem, final TextView tvChooseSection) {
        Object tag = locationItem.getTag();
        if (tag == null || !(tag instanceof MySubject)) {
            throw new RuntimeException("Course data tag not be found");
        }
        final MySubject finalCourseV = (MySubject) tag;
        List<String> item1 = new ArrayList<>();
        List<String> item2 = new ArrayList<>();
        List<String> item3 = new ArrayList<>();
        for (int i = 1; i <= totalSection; i++) {
            item2.add("第" + i + "节");
        }
        for (int i = 1; i <= totalSection; i++) {
            item3.add("到 第" + i + "节");
        }
        for (int i = 0; i < weeks.length; i++) {
            item1.add(weeks[i]);
        }
        PickerViewUtils pickerViewUtils = new PickerViewUtils();
        pickerViewUtils.showCustomPicker(mContext, item1, item2, item3, new PickerViewUtils.OnPickerClickListener() {
            @Override
            public void onSureClick(int options1, int option2, int options3) {
                // An end picked before the start gives the same range: start index 4 and end
                // index 2 are read as sections 3-5.
                int first = Math.min(option2, options3);
                int last = Math.max(option2, options3);
                String weekSectionStr = item1.get(options1) + " 第" + (first + 1) + "-" + (last + 1) + "节";
                // Picker indexes are zero-based, so one is added; step is stored so that
                // initNodeInfo's end formula gives last + 1 again: first 2, last 4 gives start 3,
                // step 3, end 5.
                finalCourseV.setDay(options1 + 1);
                finalCourseV.setStart(first + 1);
                finalCourseV.setStep(last - first + 1);
                tvChooseSection.setText(weekSectionStr);
            }
        });

    }

    /**
     * The dialog is handed the row's draft, and a confirmed selection replaces its whole week
     * list.
     */
    private void chooseWeek(LinearLayout locationItem, final TextView tvChooseWeek) {
        Object tag = locationItem.getTag();
        if (tag == null || !(tag instanceof MySubject)) {
            throw new RuntimeException("Course data tag not be found");
        }
        final MySubject finalCourseV = (MySubject) tag;
        ChooseCourseDialog.newInstance(finalCourseV)
                .setItemOnClicked(new ChooseCourseDialog.OnCourseDialogClickListener() {
                    @Override
                    public void onClick(List<Integer> list) {
                        finalCourseV.setWeekList(list);
                        tvChooseWeek.setText(NumberSort.getNumSort(list));
                    }
                })
                .setCancel("取消", null)
                .show(getSupportFragmentManager());

    }

    @Override
    @OnClick({R.id.bt_confirm, R.id.img_course_bg, R.id.pub_title_menu, R.id.pub_left_title})
    public void onClick(View v) {
        switch (v.getId()) {
            // The right-hand save button and the left title both save.
            case R.id.pub_title_menu:   //右侧保存按钮
            case R.id.pub_left_title:
                saveCourse();
                break;
            case R.id.bt_confirm:
                // The new row gets a delete button; the scroll is posted so it runs after the
                // added row has been laid out, letting fullScroll reach the real bottom.
                setNewSubject(true);
                nestedScrollView.post(() -> {
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                });
                break;
            case R.id.img_course_bg:
                // The picker opens on the current colour; a picked colour is kept and repainted at
                // once.
                new ColorPickerDialog.Builder(this, this.colorRandom)
                        .setHexValueEnabled(true)
                        .setOnColorPickedListener(new ColorPickerDialog.OnColorPickedListener() {
                            @Override
                            public void onColorPicked(int color) {
                                colorRandom = color;
                                setColorBg();
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    /**
     * A blank name stops the save with an inline error before any row is read.
     */
    private void saveCourse() {
        String courseName = courseNameEt.getText().toString();

        if (ObjectUtils.isEmpty(courseName)) {
            courseNameEt.requestFocus();
            courseNameEt.setError("请输入课程名称");
            return;
        }
        int childCount = mLayoutLocationContainer.getChildCount();
        MySubject mySubject = new MySubject();
        List<SubjectTime> subjectTimeList = new ArrayList<>();
        List<SubjectTime> subjectTimes = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childAt = mLayoutLocationContainer.getChildAt(i);
            Object tag = childAt.getTag();
            // The room is read from the row's EditText at save time, because typed room text is
            // never written back to the draft tag.
            EditText tvRoom = childAt.findViewById(R.id.et_room);
            MySubject courseData = (MySubject) tag;
            // Rows without a tag are skipped; casting a null tag does not throw.
            if (tag != null) {
                SubjectTime subjectTime = new SubjectTime(courseData.getWeekList(), courseData.getDay(), courseData.getStart(),
                        courseData.getStep(), tvRoom.getText().toString());
                subjectTimeList.add(subjectTime);
            }
        }
        // Runs before anything is saved, so a rejected overlap leaves the database untouched.
        if (JudgeExistUtil.week(subjectTimeList, mySubjects)) {
            KeyboardUtils.hideSoftKeyboard(this);
            MyCommonUtils.showToastHighLight(mContext, "选择的时间段有重复，请仔细检查");
            return;
        }
        // Each slot is saved first so the course saved below can refer to stored SubjectTime
        // records.
        for (int i = 0; i < subjectTimeList.size(); i++) {
            SubjectTime subjectTime = subjectTimeList.get(i);
            subjectTime.save();
            subjectTimes.add(subjectTime);
        }
        if (mAddMode) {
            mySubject.setSubjectTime(subjectTimes);
            mySubject.setName(courseName);
            mySubject.setColorRandom(colorRandom);
            mySubject.setTeacher(teacherEt.getText().toString());
            mySubject.setTerm(remarkEt.getText().toString());
            mySubject.save();
            GroupSubject defaultGSubject = GroupSubject.getDefault();
            // A new group is created when there is no default group, so the course always ends up
            // in some saved group.
            if (defaultGSubject == null) {
                defaultGSubject = new GroupSubject();
            }
            defaultGSubject.getCgItems().add(mySubject);
            defaultGSubject.save();
        } else {
            // The subject's previous slots are deleted from the database before the new ones are
            // attached.
            deleteSubject(mIntentSubject.getSubjectTime());
            mIntentSubject.setSubjectTime(subjectTimes);
            mIntentSubject.setName(courseName);
            mIntentSubject.setColorRandom(colorRandom);
            mIntentSubject.setTeacher(teacherEt.getText().toString());
            mIntentSubject.setTerm(remarkEt.getText().toString());
            mIntentSubject.save();
            GroupSubject defaultGSubject = GroupSubject.getDefault();
            if (defaultGSubject == null) {
                defaultGSubject = new GroupSubject();
            }
            defaultGSubject.getCgItems().add(mIntentSubject);
            defaultGSubject.save();
        }
        // Tells other screens over EventBus that course data has changed, before this screen
        // leaves.
        EventBus.getDefault().post(new DataOperatMessage(29));
        showExitDialog();
    }

    /**
     * 展示退出前的广告
     */
    public void showExitDialog() {
        // The advert path is taken only when an advert is configured for "finishmulti", the
        // activity is not already finishing and the user is not a VIP; otherwise the screen just
        // finishes.
        if (AdvertUtils.searchFirstAdvertByLocation("finishmulti") != null && !isFinishing() && !MyUtils.isVip()) {
            shouldNewShowActiveAdvert();
        } else {
            exitHint();
        }
    }

    //信息流
    private void shouldNewShowActiveAdvert() {
        // Both a skipped advert and a network error lead to leaving the screen.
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
        // Calls the parent's back handling directly, bypassing this class's save prompt.
        super.onBackPressed();
    }

    private void exitHint() {
        finish();
    }

    /**
     * Empties the given list and deletes every removed record; null or empty input does nothing.
     */
    public void deleteSubject(List<SubjectTime> subjectTimes) {
        if (subjectTimes == null) {
            return;
        }
        if (subjectTimes.size() == 0) {
            return;
        }
        Iterator<SubjectTime> iterator = subjectTimes.iterator();
        while (iterator.hasNext()) {
            SubjectTime next = iterator.next();
            //通过迭代器删除，避免ConcurrentModificationException
            iterator.remove();
            next.delete();
        }
    }

    private void setColorBg() {
        // The cast needs the layout to give the swatch a GradientDrawable background, otherwise it
        // throws ClassCastException; setColor recolours that drawable in place.
        GradientDrawable drawable = (GradientDrawable) this.courseBgImg.getBackground();
        drawable.setColor(colorRandom);
        courseBgImg.setBackground(drawable);
    }

    @Override
    public void onBackPressed() {
        // Cancel leaves without saving through the parent's back handling; confirm runs
        // saveCourse, which keeps the screen open if the name is blank or the slots overlap.
        MyDialog.newInstance(R.mipmap.imag_illustration_export, "是否保存当前编辑？")
                .setOutCancel(true)
                .setGravity(Gravity.CENTER)
                .setCancel("取消", new OnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddCourseActivity.super.onBackPressed();
                    }
                }).setConfirm("确定", new OnDialogClickListener() {
            @Override
            public void onClick(View v) {
                saveCourse();
            }
        }).show(getSupportFragmentManager());

    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_add_course;
    }
}
