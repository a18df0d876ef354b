/*
 * Shows one week's page of a timetable. newInstance packs the week index, current week, course
 * list, section times and section count into the fragment arguments, and initData reads them back
 * and sets up the TimetableView through initTimetableView and showTime. setNewData rewrites both
 * the arguments and the fields, and once the view is bound it pushes the new courses and times
 * into the same view and redraws it. The static sInstance lets other code reach the page that ran
 * initData last. Tapping a course opens AddCourseActivity with the id of the first course in that
 * cell that runs in this page's week.
 */
package cn.fenmeza.csc.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.MySubject;
import cn.fenmeza.csc.bean.SubjectTimeBean;
import cn.fenmeza.csc.ui.activity.AddCourseActivity;

import com.common.tang.fragment.MyBaseFragment;
import com.tang.project.utils.MyUtils;
import com.zhuangfei.timetable.TimetableView;
import com.zhuangfei.timetable.listener.ISchedule;
import com.zhuangfei.timetable.listener.OnItemBuildAdapter;
import com.zhuangfei.timetable.listener.OnSlideBuildAdapter;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerCourseFragment extends MyBaseFragment {
    /**
     * Set in initData to the most recently initialized page. It is null until some page has run
     * initData, and again once that page is destroyed.
     */
    private static PerCourseFragment sInstance;
    @BindView(R.id.timetableView)
    TimetableView mTimetableView;
    /**
     * Week this page shows, from the "position" argument. It is passed to changeWeekOnly and used
     * to pick which tapped course to open.
     */
    private int position = 1;
    /**
     * Current week, from the "curWeek" argument. Both this and position stay 1 until initData or
     * setNewData runs.
     */
    private int curPosition = 1;
    private List<MySubject> mySubjects = new ArrayList<>();
    private List<SubjectTimeBean> timeBeans = new ArrayList<>();
    /**
     * Number of section rows. With 0, initTimetableView falls back to 20 rows and showTime adds no
     * time labels.
     */
    private int sections;


    public PerCourseFragment() {
        // Required empty public constructor
    }

    public static PerCourseFragment getInstance() {
        return sInstance;
    }

    /**
     * @param position 当前fragment位置
     * @param curWeek  当前周次
     * @return PerCourseFragment
     */
    public static PerCourseFragment newInstance(int position, List<MySubject> mySubjects,
                                                int curWeek, List<SubjectTimeBean> timeBeans, int sections) {
        // Both lists are cast to Serializable, so callers must pass Serializable lists such as
        // ArrayList or the cast throws ClassCastException. Keeping everything in the arguments
        // lets initData rebuild the page when the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("curWeek", curWeek);
        bundle.putSerializable("mySubjects", (Serializable) mySubjects);
        bundle.putSerializable("timeBeans", (Serializable) timeBeans);
        bundle.putInt("sections", sections);
        PerCourseFragment fragment = new PerCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes to the arguments first, so a recreated fragment restores this data rather than the
     * data it was created with. curWeek replaces curPosition, while position (this page's week) is
     * kept.
     */
    public void setNewData(List<MySubject> mySubjects, int curWeek, List<SubjectTimeBean> timeBeans, int sections) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("curWeek", curWeek);
            bundle.putSerializable("mySubjects", (Serializable) mySubjects);
            bundle.putSerializable("timeBeans", (Serializable) timeBeans);
            bundle.putInt("sections", sections);
        }
        // A null or empty course list is stored as a fresh empty list, so later reads of the field
        // never see null.
        this.mySubjects = mySubjects == null || mySubjects.size() == 0 ? new ArrayList<>() : mySubjects;
        this.curPosition = curWeek;
        this.timeBeans = timeBeans;
        this.sections = sections;
        // Before the view is bound, only the fields and arguments change, and initData applies
        // them later.
        if (mTimetableView != null) {
            mTimetableView.data(MySubject.getSchedules(mySubjects == null ? new ArrayList<>() : mySubjects));
            // A count of 0 leaves the previous row count in place.
            if (sections != 0) {
                mTimetableView.maxSlideItem(sections);
            }
            // showTime indexes timeBeans from 0 to sections - 1, so a non-empty list needs at
            // least sections entries.
            if (timeBeans != null) {
                showTime();
            }
            mTimetableView.updateView();
            // Refreshes the date header for the current week and this page's week, then shows this
            // page's week in the grid.
            mTimetableView.onDateBuildListener().onUpdateDate(curPosition, position);
            mTimetableView.changeWeekOnly(position);
        }
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_per_course;
    }

    @Override
    public void initData() {
        super.initData();
        sInstance = this;
        // requireArguments throws IllegalStateException when the fragment has no arguments, for
        // example when it was built with the empty constructor instead of newInstance.
        position = requireArguments().getInt("position");
        curPosition = requireArguments().getInt("curWeek");
        mySubjects = (List<MySubject>) requireArguments().getSerializable("mySubjects");
        timeBeans = (List<SubjectTimeBean>) requireArguments().getSerializable("timeBeans");
        sections = requireArguments().getInt("sections");
        initTimetableView();
        showTime();

    }

    /**
     * Builds one label per section as start time, newline, end time. For example, sections 2 with
     * beans 08:00–08:45 and 08:55–09:40 gives "08:00\n08:45" and "08:55\n09:40". With timeBeans
     * null or empty the list stays empty. mTimetableView must already be bound.
     */
    protected void showTime() {
        final OnSlideBuildAdapter slideAdapter = new OnSlideBuildAdapter();
        List<String> times = new ArrayList<>();
        for (int time = 0; time < sections; time++) {
            if (timeBeans != null && timeBeans.size() != 0) {
                times.add(timeBeans.get(time).getStartTime() + "\n" + timeBeans.get(time).getEndTime());
            }
        }
        slideAdapter
                .setTimes(times)//如果设置了 OnSlideBuildAdapter 每个一个时间段的时间由此控制[多余的时间不会生效]
                .setTextColor(Color.parseColor("#333333"))
                .setTextSize(14)
                .setTimeTextSize(9)
                .setBackground(Color.parseColor("#F9FBFF"))
                .setTimeTextColor(Color.parseColor("#666666"));
        // The adapter becomes the side column's callback, and updateSlideView redraws only that
        // column.
        mTimetableView.callback(slideAdapter);
        mTimetableView.updateSlideView();
    }

    /**
     * Sets course data, current week, styling and the listeners, and showView then draws the grid.
     * Row count: sections 12 with time beans gives 12 rows, while sections 0 or null beans gives
     * 20.
     */
    private void initTimetableView() {
        mTimetableView.data(MySubject.getSchedules(mySubjects == null ? new ArrayList<>() : mySubjects))
                .curWeek(curPosition)
                .cornerAll(0)
                .maxSlideItem(timeBeans == null || sections == 0 ? 20 : sections)
                .alpha(1, 1, 1)
                .itemTextColor(Color.parseColor("#CCFFFFFF"),false)
                .isShowFlaglayout(false)
                .callback(new ISchedule.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, List<Schedule> scheduleList) {
                        // Looks in the tapped cell for the first course that runs in this page's
                        // week. The loop stops at that course even if it is null, and nothing
                        // opens when no course matches.
                        if (scheduleList.size() > 0) {
                            for (int i = 0; i < scheduleList.size(); i++) {
                                if (ScheduleSupport.isThisWeek(scheduleList.get(i), position)) {
                                    Schedule schedule = scheduleList.get(i);
                                    if (schedule != null) {
                                        // The id is unboxed from the "extras_id" extra, so each
                                        // schedule must carry a Long under that key or this line
                                        // throws.
                                        long subjectId = (Long) schedule.getExtras().get("extras_id");
                                        Bundle bundle = new Bundle();
                                        bundle.putLong("subjectId", subjectId);
                                        MyUtils.startActivity(mContext, AddCourseActivity.class,
                                                bundle);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                })
                .callback(new ISchedule.OnItemLongClickListener() {
                    // Long press and week change do nothing, and the item builder keeps the
                    // adapter's default rendering.
                    @Override
                    public void onLongClick(View v, int day, int start) {
                    }
                })
                .callback(new ISchedule.OnWeekChangedListener() {
                    @Override
                    public void onWeekChanged(int curWeek) {
                    }
                }).callback(new OnItemBuildAdapter() {
            @Override
            public void onItemUpdate(FrameLayout frameLayout, TextView textView, TextView countTextView, Schedule schedule, GradientDrawable gradientDrawable) {
                super.onItemUpdate(frameLayout, textView, countTextView, schedule, gradientDrawable);
            }
        })
                .showView();
        // The same header and week refresh that setNewData ends with.
        mTimetableView.onDateBuildListener().onUpdateDate(curPosition, position);

        mTimetableView.changeWeekOnly(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the page that is registered clears the reference, so destroying an older page keeps
        // a newer page's registration.
        if (sInstance == this) {
            sInstance = null;
        }
    }
}
