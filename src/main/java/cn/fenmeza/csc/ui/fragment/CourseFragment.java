/*
 * Shows a course timetable as a ViewPager with one page per week, built from the default
 * GroupSubject's subjects, section times, current week and total weeks. Header clicks open the
 * profile, settings or add-course screens, and the add-course screen is gated behind VIP. The
 * export button asks for storage permission and then writes the timetable to an .xls grid. To
 * build that grid, schedules that overlap on the same day are merged into one key, and each key is
 * placed in a row per MyConstant.TIMES entry and a column per header entry. EventBus events
 * preview or save a chosen background, rebuild or refresh the week pages after data changes, and
 * save the latest background once the user is VIP.
 */
package cn.fenmeza.csc.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.feichongtech.permissions.manager.PermissionsManager;
import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.BackgroundBean;
import cn.fenmeza.csc.bean.ExcelKeyBean;
import cn.fenmeza.csc.bean.ExcelPortBean;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.bean.MySubject;
import cn.fenmeza.csc.bean.SubjectTimeBean;
import cn.fenmeza.csc.ui.activity.AddCourseActivity;
import cn.fenmeza.csc.ui.activity.ScheduleSetActivity;
import cn.fenmeza.csc.ui.activity.VipUpdateDialog;
import cn.fenmeza.csc.utils.DayUtils;
import cn.fenmeza.csc.utils.ExcelUtils;
import cn.fenmeza.csc.utils.NumberSort;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.common.tang.activity.MineActivity;
import com.common.tang.activity.VipUpdateActivity2;
import com.common.tang.config.MyConstant;
import com.common.tang.dialog.VipDialog;
import com.common.tang.fragment.MyBaseFragment;
import com.tang.project.bean.response.UserVo;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.listener.OnDismissClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.DateUtils;
import com.tang.project.utils.MyUtils;
import com.zhuangfei.timetable.model.Schedule;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程表
 */
public class CourseFragment extends MyBaseFragment {

    /**
     * Matched in onRequestPermissionsResult; a grant there starts the same export as the
     * PermissionsManager callback.
     */
    private static final int REQUEST_CODE_PERMISSION = 1001;
    private static String[] KPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.choose_background)
    ImageView homeBackground;

    @BindView(R.id.tv_today_week)
    TextView todayWeekTv;

    @BindView(R.id.tv_cur_week)
    TextView curWeekTv;

    @BindView(R.id.tv_weeks)
    TextView weekTv;

    /**
     * Set only when the user leaves for the VIP purchase screen from the dialog; onResume reads it
     * once and resets it.
     */
    boolean isGotoVip;

    /**
     * The old URL is what gets restored when a VIP-only preview is dismissed or not paid for; the
     * new URL is what onEvent(UserVo) saves once the user is VIP.
     */
    private String oldBackgroundUrl;   //  保存之前的背景url
    private String newBackgroundUrl;  // 保存最新的背景url

    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Holds one PerCourseFragment per week at index week - 1, and the adapter reads it directly,
     * so it must be cleared before addViewPager fills it again or pages would repeat.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * One-based week numbers; both values survive when no default group exists.
     */
    private int curWeek = 1;
    private int totalWeeks = 20;
    private List<MySubject> mySubjects = new ArrayList<>();
    private List<SubjectTimeBean> timeBeans = new ArrayList<>();

    /**
     * Passed unchanged to every week page.
     */
    private int sections;

    /**
     * The export directory; fileName below is the full path of the file inside it.
     */
    private File file;
    private String fileName;


    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initData() {
        super.initData();
        String day = DateUtils.getCurDate("E");
        todayWeekTv.setText(day);
        // Pages are built before the listener is attached, so the first label comes from
        // addViewPager, not from onPageSelected.
        addViewPager();

        oldBackgroundUrl = BackgroundBean.getBackgroundBeanUrl(MyConstant.CURRICULUM_BACKGROUND);
        setBackground(oldBackgroundUrl);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 4 shows week 5.
                weekTv.setText("第" + (position + 1) + "周");
                // With curWeek 3, only position 2 counts as this week; every other page shows the
                // not-this-week label instead of the weekday.
                if (curWeek - 1 != position) {
                    todayWeekTv.setText("非本周");
                } else {
                    String day = DateUtils.getCurDate("E");
                    todayWeekTv.setText(day);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Used only when there is no default group; counts weeks from the Monday DayUtils returns up
     * to today.
     */
    private void getCurWeek() {
        Calendar calendar = Calendar.getInstance();
        Calendar firstMonday = DayUtils.getFirstMonth(calendar);
        curWeek = DayUtils.getWeeks(firstMonday, calendar);
        curWeekTv.setText("第" + curWeek + "周");
    }

    private void addViewPager() {
        // Without a default group, the fields keep what they hold (at first load: 20 weeks, empty
        // subject and time lists, and sections 0). Only the current week is then computed from
        // the calendar.
        GroupSubject groupSubject = GroupSubject.getDefault();
        if (groupSubject != null) {
            curWeek = groupSubject.getCurWeek();
            totalWeeks = groupSubject.getTotalWeeks();
            curWeekTv.setText("第" + curWeek + "周");
            mySubjects = GroupSubject.getSubjectsById(groupSubject.getId());
            timeBeans = GroupSubject.getSubjectTimesById(groupSubject);
            sections = groupSubject.getSections();
        } else {
            getCurWeek();
        }

        // One page per week, for example weeks 1 to 20 when totalWeeks is 20, and every page gets
        // the same subject list and times.
        for (int i = 0; i < totalWeeks; i++) {
            mFragmentList.add(PerCourseFragment.newInstance(i + 1, mySubjects, curWeek, timeBeans, sections));
        }

        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        // ViewPager clamps an index past the end to the last page, so with curWeek 22 and
        // totalWeeks 20, page 20 opens and the label below also reads week 20.
        mViewPager.setCurrentItem(curWeek - 1);
        if (curWeek > totalWeeks) {
            weekTv.setText("第" + totalWeeks + "周");
        } else {
            weekTv.setText("第" + curWeek + "周");
        }
    }

    @OnClick({R.id.tv_mine, R.id.tv_course_export, R.id.tv_course_add, R.id.tv_course_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine:      //进入个人页面
                MyUtils.startActivity(mContext, MineActivity.class);
                break;
            case R.id.tv_course_export:     //导出excel
                requestPermission();
                break;
            case R.id.tv_course_add: //添加课程
                // Non-VIP users go to VipUpdateDialog with request code 100, which
                // onActivityResult uses to decide whether to open AddCourseActivity.
                if (MyUtils.isVip()) {
                    MyUtils.startActivity(mContext, AddCourseActivity.class);
                } else {
                    Intent intent = new Intent(requireActivity(), VipUpdateDialog.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.tv_course_setting:     //点击设置
                MyUtils.startActivity(mContext, ScheduleSetActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The export runs only when the callback reports a grant; a refusal does nothing here.
     */
    private void requestPermission() {  //导出文件时，请求写入文件权限
        PermissionsManager.INSTANCE
                .init()
                .setPermissionsData("存储权限：用于访问本机存储的照片、视频和文件。\n", new ArrayList<String>()).setPermissionsSdList(true)
                .request(mContext, b -> {
                    if (b) {
                        exportExcel();
                    }
                    return null;
                });


    }

    /**
     * The header is the current month label followed by the weekday names, so the sheet has one
     * more column than there are weekday names.
     */
    private void exportExcel() {  //将课程表导出到excel
        String[] weekstring = getResources().getStringArray(R.array.course_week_string_array);
        List<String> dataTitle = new ArrayList<>();
        dataTitle.add(DateUtils.getCurDate("MM") + "月");  //设置表头
        dataTitle.addAll(Arrays.asList(weekstring));

        file = new File(ExcelUtils.getSDPath() + "/" + mContext.getPackageName());
        ExcelUtils.makeDir(file);
        // Second-level timestamps give each export its own file name, of the form
        // 课程表_yyyyMMdd_HHmmss.xls.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currCalTime = format.format(new Date());
        String str = "/课程表_" + currCalTime + ".xls";
        ExcelUtils.initExcel(file.toString() + str, dataTitle);
        fileName = ExcelUtils.getSDPath() + "/" + mContext.getPackageName() + str;

        // Only building and writing the rows are inside the try; directory and workbook creation
        // above are not.
        try {
            ArrayList<ArrayList<ExcelPortBean>> dataLists = getExportData(dataTitle);
            ExcelUtils.writeObjListToExcel(dataLists, fileName, getActivity());
            // Both the scanner connection and the broadcast are used so the new file is indexed
            // and shows up outside the app.
            MediaScannerConnection.scanFile(mContext, new String[]{fileName}, null, null);
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(fileName))));
        } catch (Exception e) {
            Toast.makeText(mContext, "未知异常 请稍后再试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per MyConstant.TIMES entry. Column 0 holds the time label, and column j holds
     * whatever key starts on day j at section i + 1.
     */
    private ArrayList<ArrayList<ExcelPortBean>> getExportData(List<String> data) {  //整理数据
        Map<ExcelKeyBean, List<Schedule>> sortSubject = getSortSubject();
        ArrayList<ArrayList<ExcelPortBean>> rowList = new ArrayList<>();
        for (int i = 0; i < MyConstant.TIMES.length; i++) {
            ArrayList<ExcelPortBean> row = new ArrayList<>();
            for (int j = 0; j < data.size(); j++) {
                if (j == 0) {
                    row.add(new ExcelPortBean(MyConstant.TIMES[i], 1));
                } else {
                    ExcelPortBean subject = getSubjectStr(i, j, sortSubject);
                    row.add(subject);
                }
            }
            rowList.add(row);
        }
        return rowList;
    }

    /**
     * Walks the schedules in order. Each one is compared with every existing key; a key on the
     * same day whose section range overlaps is removed, its schedules are taken over, and the
     * range grows to their union, so later keys are checked against the widened range. Example: A
     * on day 1, sections 1-2, then B on day 1, sections 2-3, gives one key for day 1, sections
     * 1-3, holding [A, B].
     */
    private Map<ExcelKeyBean, List<Schedule>> getSortSubject() {
        List<Schedule> schedules = MySubject.getSchedules(mySubjects);
        Map<ExcelKeyBean, List<Schedule>> data = new HashMap<>();
        for (Schedule curS : schedules) {  //将课程进行排序，放到Map中，相同时间的课程放到一个list中
            ExcelKeyBean key = null;
            List<Schedule> value = new ArrayList<>();
            Iterator<ExcelKeyBean> iterator = data.keySet().iterator();
            boolean hasMerged = false; // 标记是否已经合并过

            while (iterator.hasNext()) {
                ExcelKeyBean oldKey = iterator.next();
                int oldStart = oldKey.getStart();
                int oldEnd = oldKey.getEnd();
                int newStart = key == null ? curS.getStart() : key.getStart();
                // The end is inclusive: start 3 with step 2 covers sections 3 and 4.
                int newEnd = key == null ? curS.getStart() + curS.getStep() - 1 : key.getEnd();

                // Ranges are inclusive on both ends, so 1-2 and 2-3 overlap but 1-2 and 3-4 do
                // not.
                if (oldKey.getDay() == curS.getDay() && oldStart <= newEnd && oldEnd >= newStart) {
                    int mergedStart = Math.min(oldStart, newStart);
                    int mergedEnd = Math.max(oldEnd, newEnd);
                    key = new ExcelKeyBean(oldKey.getDay(), mergedStart, mergedEnd);

                    List<Schedule> oldValues = data.get(oldKey);
                    if (oldValues != null) {
                        value.addAll(oldValues);
                        // The current schedule is added only on the first merge, so it appears
                        // once however many keys it joins.
                        if (!hasMerged) value.add(curS);
                    }

                    // Removing through the iterator is what allows the map to shrink while its
                    // keys are being walked.
                    iterator.remove(); // 删除旧的 key-value 对
                    hasMerged = true;
                }
            }

            // 如果没有找到合并项，则创建新的 ExcelKeyBean 和 Schedule，并添加到 data
            if (!hasMerged) {
                int start = curS.getStart();
                int end = curS.getStart() + curS.getStep() - 1;
                key = new ExcelKeyBean(curS.getDay(), start, end);
                value.add(curS);
            }

            // The key here is either the merged range or the new one set just above, so it is
            // never null.
            data.put(key, value); // 重新插入新的 key-value 对
        }

        return data;
    }

    /**
     * Matches by joining day and zero-based start section as text. For example, day 2 starting at
     * section 3 gives "22", which matches column j = 2 and row i = 2. Cells that no key starts in
     * get an empty bean with span 1, including cells covered by a longer span.
     */
    private ExcelPortBean getSubjectStr(int i, int j, Map<ExcelKeyBean, List<Schedule>> sortSubject) {
        Set<ExcelKeyBean> excelKeyBeans = sortSubject.keySet();
        for (ExcelKeyBean keyBean : excelKeyBeans) {
            List<Schedule> schedules = sortSubject.get(keyBean);
            if ((keyBean.getDay() + "" + (keyBean.getStart() - 1)).equals(j + "" + i)) {
                return getItemText(keyBean, schedules);
            }
        }
        return new ExcelPortBean("", 1);

    }

    /**
     * Builds the text for one cell. The span is the key's section count, for example 3 for
     * sections 1-3, and it is the same for every schedule in the list. Null entries are skipped,
     * and a name after the first schedule is set off by a blank line.
     */
    private ExcelPortBean getItemText(ExcelKeyBean keyBean, List<Schedule> schedules) {
        if (schedules == null || schedules.size() == 0) {
            return new ExcelPortBean("", 1);
        }
        StringBuilder stringBuilder = new StringBuilder();
        int spanSize = 1;
        for (int i = 0; i < schedules.size(); i++) {
            Schedule schedule = schedules.get(i);
            if (schedule == null) {
                continue;
            }
            String name = schedule.getName();
            String room = schedule.getRoom();
            String teacher = schedule.getTeacher();
            // 合并相邻周数
            String weeks = NumberSort.getNumSort(schedule.getWeekList());
            // 计算合并单元格跨度
            spanSize = Math.max(spanSize, keyBean.getEnd() - keyBean.getStart() + 1);
            if (!TextUtils.isEmpty(name)) {
                if (i != 0) {
                    stringBuilder.append("\n\n");
                }
                stringBuilder.append(name);
            }
            // 节数合并
            if (schedules.size() > 1) {
                stringBuilder.append("\n");
                stringBuilder.append(" 第");
                stringBuilder.append(schedule.getStart());
                stringBuilder.append("-");
                stringBuilder.append(schedule.getStart() + schedule.getStep() - 1);
                stringBuilder.append("节");
            }
            if (!TextUtils.isEmpty(weeks)) {
                stringBuilder.append("\n");
                stringBuilder.append(weeks);
            }
            if (!TextUtils.isEmpty(room)) {
                stringBuilder.append("\n");
                stringBuilder.append(room);
            }
            if (!TextUtils.isEmpty(teacher)) {
                stringBuilder.append("\n");
                stringBuilder.append(teacher);
            }
        }
        return new ExcelPortBean(stringBuilder.toString(), spanSize);
    }

    /**
     * Dismissing restores the old background. Confirming opens the purchase screen and sets
     * isGotoVip, so that onResume can revert the preview if the user still is not VIP.
     */
    private void showVipDialog() { //显示vip弹窗
        VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag, "此功能为vip功能，开通会员尊享更多特权")
                .setDismiss(new OnDismissClickListener() {
                    @Override
                    public void onClick() {
                        setBackground(oldBackgroundUrl);
                    }
                })
                .setConfirm("立即开通", new OnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        isGotoVip = true;
                        MyUtils.startActivity(mContext, VipUpdateActivity2.class);
                    }
                })
                .show(getChildFragmentManager());
    }

    private void setBackground(String url) {  //显示背景
        Glide.with(mContext).load(url)
                .error(mContext.getResources().getDrawable(R.color.white))
                .centerCrop()
                .into(homeBackground);
    }

    //选择成功后，显示背景图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(BackgroundBean bean) {
        // Only background type 0 is handled. The choice is previewed at once, but it becomes the
        // old URL and is saved only when it is not gated for this user.
        if (bean.getBackgroundType() == 0) {
            newBackgroundUrl = bean.getBackgroundUrl();
            setBackground(newBackgroundUrl);
            if (isVipFunction(bean)) {
                showVipDialog();
            } else {
                oldBackgroundUrl = bean.getBackgroundUrl();
                BackgroundBean.saveOrUpdateUrl(bean.getBackgroundUrl(), 0);
            }
        }
    }

    private boolean isVipFunction(BackgroundBean bean) {  // 判断是否是vip功能
        // True only for a non-VIP user choosing a VIP-only background.
        return !MyUtils.isVip() && bean.isVip();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage message) {  //数据更新时
        // These types reload only the subject list. Because getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged makes the pages be instantiated again, and instantiateItem passes
        // them the new list.
        if (message.getType() == 29 ||
                message.getType() == 32 || message.getType() == 33) {
            GroupSubject groupSubject = GroupSubject.getDefault();
            if (groupSubject != null) {
                mySubjects = GroupSubject.getSubjectsById(groupSubject.getId());
            }
            pagerAdapter.notifyDataSetChanged();
        } else if (message.getType() == 31 || message.getType() == 34 || message.getType() == 35) {
            // The week count may have changed (31 switches to another timetable), so the page
            // list is rebuilt from scratch.
            mFragmentList.clear();
            addViewPager();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after returning from the purchase screen; the flag is cleared first so later
        // resumes leave the background alone.
        if (isGotoVip) {
            isGotoVip = false;
            if (!MyUtils.isVip()) {
                setBackground(oldBackgroundUrl);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserVo newsInfo) {
        // Saves the previewed background once a user-info event finds the user is VIP.
        if (MyUtils.isVip()) {
            BackgroundBean.saveOrUpdateUrl(newBackgroundUrl, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                exportExcel();
            } else {
                ToastUtils.showShort("存储权限未授权 导出功能将无法使用");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 100 matches the request from onViewClicked; intKey defaults to 1, so only an
        // explicit 123 in the result opens the add-course screen.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int intKey = data.getIntExtra("intKey", 1);
                    if (intKey == 123) {
                        MyUtils.startActivity(mContext, AddCourseActivity.class);
                    }
                }

            }
        }
    }

    /**
     * Serves the pages from mFragmentList and pushes the fragment's current fields into every page
     * it instantiates.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {// Fragment + ViewPager

        public MyFragmentPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super.instantiateItem may hand back a fragment already held by the FragmentManager
            // instead of the list entry, so fresh data is pushed into it here either way.
            PerCourseFragment fragment = (PerCourseFragment) super.instantiateItem(container, position);
            fragment.setNewData(mySubjects, curWeek, timeBeans, sections);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Treating every item as changed makes each notifyDataSetChanged re-create the pages,
            // which is what lets the refreshes above take effect.
            return POSITION_NONE;
        }
    }
}
