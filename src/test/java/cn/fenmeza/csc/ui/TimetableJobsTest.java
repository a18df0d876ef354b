/*
 * Robolectric tests for the timetable screens: the week pager, adding and editing courses, the
 * week chooser, spreadsheet export, timetable settings, class times, managing several timetables,
 * the course list and background skins. Each test instance registers on the default EventBus and
 * records the type of every DataOperatMessage posted, so assertions can check which notices a
 * screen sent. Helpers find views by type or text, look up dialog fragments by a tag equal to
 * their class's simple name, and write courses directly to LitePal under the default GroupSubject.
 * isVip is set to false before each test, so VIP gates start closed.
 */
package cn.fenmeza.csc.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.BackgroundBean;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.bean.MySubject;
import cn.fenmeza.csc.bean.SubjectTime;
import cn.fenmeza.csc.bean.TimeBackground;
import cn.fenmeza.csc.ui.activity.AddCourseActivity;
import cn.fenmeza.csc.ui.activity.ChooseBackgroundActivity;
import cn.fenmeza.csc.ui.activity.CourseColorListActivity;
import cn.fenmeza.csc.ui.activity.CourseManagerActivity;
import cn.fenmeza.csc.ui.activity.ManagerCourseListActivity;
import cn.fenmeza.csc.ui.activity.ScheduleSetActivity;
import cn.fenmeza.csc.ui.activity.ScheduleSetTimeActivity;
import cn.fenmeza.csc.ui.activity.VipUpdateDialog;
import cn.fenmeza.csc.ui.fragment.CourseFragment;
import cn.fenmeza.csc.ui.fragment.PerCourseFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tang.project.bean.response.UserVo;
import com.tang.project.message.DataOperatMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jxl.Range;
import jxl.Sheet;
import jxl.Workbook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimetableJobsTest {
    /**
     * Filled on the posting thread by onEvent, so the list keeps posting order; some tests compare
     * it to an exact list.
     */
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(DataOperatMessage message) {
        events.add(message.getType());
    }

    @Before
    public void setUp() {
        // Registering here and unregistering in tearDown stops a finished test instance from
        // collecting the next test's events.
        EventBus.getDefault().register(this);
        // Every test starts as a non-VIP user; createIsVipGatedAndSwitchChangesTheDefault switches
        // it on partway through.
        SPStaticUtils.put("isVip", false);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /**
     * Searches from the decor view so that views anywhere in the window, not only in the content
     * view, are found.
     */
    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first with each parent before its children, so the list follows layout order, which
     * pick relies on. Only visible views are returned, but the children of an invisible group are
     * still searched.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The visible TextView whose text contains part. */
    private static List<TextView> withText(View root, String part) {
        List<TextView> found = new ArrayList<>();
        for (TextView tv : find(root, TextView.class)) {
            // Matches on a substring, so searching for 高数 also finds [非本周]高数.
            if (tv.getText().toString().contains(part)) {
                found.add(tv);
            }
        }
        return found;
    }

    private static View dialog(FragmentManager fm, Class<? extends DialogFragment> type) {
        // A null result covers both a dialog never shown and one already dismissed, which lets
        // tests assert that a dialog closed.
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(type.getSimpleName());
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    private static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        return dialog(activity.getSupportFragmentManager(), type);
    }

    /**
     * Types into the dialog's input field and confirms. A refused value leaves the dialog open, so
     * the same view can take a second input.
     */
    private static void input(View dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(text);
        click(dialog, R.id.dialog_confirm);
    }

    /** Sets the columns of the latest picker and confirms it. */
    private static void pick(int... values) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only as many columns as values are set, starting from the first column in layout order;
        // the rest keep their current values.
        List<NumberPicker> columns = find(picker.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static GroupSubject group() {
        return GroupSubject.getDefault();
    }

    /**
     * The arguments are day, first section, number of sections and the weeks the slot runs. The
     * weeks are copied into a mutable list, so none given means an empty list, and the room is
     * A101 for every slot.
     */
    private static SubjectTime slot(int day, int start, int step, Integer... weeks) {
        return new SubjectTime(new ArrayList<>(Arrays.asList(weeks)), day, start, step, "A101");
    }

    /**
     * Each slot is saved before it is attached, and the subject before the default timetable takes
     * it, so every record has an id when LitePal stores the link.
     */
    private static MySubject course(String name, SubjectTime... slots) {
        MySubject subject = new MySubject();
        subject.setName(name);
        for (SubjectTime slot : slots) {
            slot.save();
            subject.getSubjectTime().add(slot);
        }
        subject.save();
        GroupSubject group = group();
        group.getCgItems().add(subject);
        group.save();
        return subject;
    }

    private static CourseFragment courseFragment() {
        CourseFragment fragment = new CourseFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The bare host gets the app theme before the fragment inflates its views.
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * The position argument holds the week number, which is one more than the pager index; null
     * comes back if the pager has not yet created that page.
     */
    private static View page(CourseFragment fragment, int week) {
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (page.requireArguments().getInt("position") == week) {
                return page.getView();
            }
        }
        return null;
    }

    private static Intent next(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails at once if a different screen was started, rather than building the wrong
        // activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void weekViewShowsEverySlotAndMarksOtherWeeks() {
        // One slot lists no weeks and the other runs only in the current week; both must show on
        // the current week's page.
        course("高数", slot(1, 1, 2), slot(3, 3, 2, group().getCurWeek()));
        CourseFragment fragment = courseFragment();
        int week = group().getCurWeek();
        assertEquals("第" + week + "周", text(fragment.getView(), R.id.tv_weeks));
        assertEquals(2, withText(page(fragment, week), "高数").size());
        ((ViewPager) fragment.getView().findViewById(R.id.viewPager)).setCurrentItem(week);
        idle();
        assertEquals("非本周", text(fragment.getView(), R.id.tv_today_week));
        assertEquals("第" + (week + 1) + "周", text(fragment.getView(), R.id.tv_weeks));
        assertEquals(1, withText(page(fragment, week + 1), "[非本周]高数").size());
    }

    @Test
    public void addCourseThroughVipGateWithTwoSlots() {
        CourseFragment fragment = courseFragment();
        click(fragment.getView(), R.id.tv_course_add);
        Activity host = fragment.requireActivity();
        // Adding a course first opens the VIP screen. Feeding it an OK result is what leads the
        // host to start AddCourseActivity.
        Intent vip = next(host, VipUpdateDialog.class);
        shadowOf(host).receiveResult(vip, Activity.RESULT_OK, new Intent().putExtra("intKey", 123));
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class, next(host, AddCourseActivity.class)).setup().get();
        // Saving without a name sets an error on the name field and stores nothing.
        click(add, R.id.pub_title_menu);
        assertNotNull(((EditText) add.findViewById(R.id.et_course_name)).getError());
        assertEquals(0, LitePal.count(MySubject.class));

        ((EditText) add.findViewById(R.id.et_course_name)).setText("英语");
        // bt_confirm appends a second slot row, which is child 1 of the container.
        click(add, R.id.bt_confirm);
        View second = ((ViewGroup) add.findViewById(R.id.ll_location_container)).getChildAt(1);
        click(second, R.id.tv_choose_section);
        // Column values 2, 4 and 5 give 周三 第5-6节, which is saved below as day 3, start 5 and step
        // 2.
        pick(2, 4, 5);
        assertEquals("周三 第5-6节", text(second, R.id.tv_choose_section));
        // an end section picked before the start gives the same range
        click(second, R.id.tv_choose_section);
        pick(2, 5, 4);
        assertEquals("周三 第5-6节", text(second, R.id.tv_choose_section));
        click(add, R.id.pub_title_menu);
        MySubject saved = GroupSubject.getSubjectsById(group().getId()).get(0);
        assertEquals("英语", saved.getName());
        assertEquals(2, saved.getSubjectTime().size());
        SubjectTime wednesday = saved.getSubjectTime().get(1);
        assertEquals(3, wednesday.getDay());
        assertEquals(5, wednesday.getStart());
        assertEquals(2, wednesday.getStep());
        assertTrue(add.isFinishing());
        // Event type 29 must be among those posted while the course was saved.
        assertTrue(events.contains(29));
    }

    @Test
    public void clashingSlotIsRefused() {
        // The new course's default slot is expected to clash with this day 1 slot at sections 2-3,
        // so the save is refused and only 高数 is stored.
        course("高数", slot(1, 2, 2));
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_course_name)).setText("物理");
        click(add, R.id.pub_title_menu);
        assertEquals(1, LitePal.count(MySubject.class));
        assertFalse(add.isFinishing());
    }

    @Test
    public void tappedCourseOpensEditorAndSavingReplacesItsSlots() {
        MySubject course = course("高数", slot(1, 1, 2));
        CourseFragment fragment = courseFragment();
        // The tap goes to the text view's parent, the course block that opens the editor.
        click((View) withText(page(fragment, group().getCurWeek()), "高数").get(0).getParent());
        Intent intent = next(fragment.requireActivity(), AddCourseActivity.class);
        // The editor is started with the tapped course's id under subjectId.
        assertEquals(course.getId(), intent.getLongExtra("subjectId", 0));
        AddCourseActivity edit = Robolectric.buildActivity(AddCourseActivity.class, intent).setup().get();
        assertEquals("高数", text(edit, R.id.et_course_name));
        ((EditText) edit.findViewById(R.id.et_room)).setText("B202");
        click(edit, R.id.pub_title_menu);
        List<SubjectTime> slots = MySubject.getSubjectById(course.getId()).getSubjectTime();
        assertEquals(1, slots.size());
        assertEquals("B202", slots.get(0).getRoom());
        // Saving replaces the course's slots instead of adding to them, so a single SubjectTime
        // remains and it has the new room.
        assertEquals(1, LitePal.count(SubjectTime.class));
    }

    @Test
    public void weekDialogChoosesOddEvenSingleAndAllWeeks() {
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class).setup().get();
        String[] buttons = {"单周", "双周", "1", "全部"};
        String[] shown = {"1,3,5,7,9,11,13,15,17,19", "2,4,6,8,10,12,14,16,18,20",
                "1-2,4,6,8,10,12,14,16,18,20", "1-20"};
        // The selection carries over between rounds. After 双周 gives the even weeks, tapping 1 adds
        // week 1, so 1,2 runs together and shows as 1-2,4,6,…,20. Runs of consecutive weeks are
        // written as ranges, so all weeks show as 1-20.
        for (int i = 0; i < buttons.length; i++) {
            click(add, R.id.tv_choose_week);
            View dialog = dialog(add, cn.fenmeza.csc.dialog.ChooseCourseDialog.class);
            for (TextView tv : find(dialog, TextView.class)) {
                if (tv.getText().toString().equals(buttons[i])) {
                    click(tv);
                }
            }
            click(dialog, R.id.btn_my_sure);
            assertEquals(shown[i], text(add, R.id.tv_choose_week));
        }
    }

    @Test
    public void exportWritesMergedCells() throws Exception {
        // Three Monday courses cover sections 1-2, 3-4 and 2-3 in different weeks; 历史 takes
        // Tuesday sections 5-7.
        course("语文", slot(1, 1, 2, 1, 2));
        course("数学", slot(1, 3, 2, 1, 2));
        course("英语", slot(1, 2, 2, 3, 4));
        course("历史", slot(2, 5, 3));
        // Granting storage permissions lets the export write its file under external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CourseFragment fragment = courseFragment();
        click(fragment.getView(), R.id.tv_course_export);
        File[] files = new File(Environment.getExternalStorageDirectory(), "cn.fenmeza.csc").listFiles();
        assertEquals(1, files.length);
        // Cells are addressed as column then row: row 0 holds the day headers and column 1 is
        // Monday.
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
        assertEquals("周一", sheet.getCell(1, 0).getContents());
        assertEquals("周日", sheet.getCell(7, 0).getContents());
        String monday = sheet.getCell(1, 1).getContents();
        for (String name : new String[]{"语文", "数学", "英语"}) {
            // Each name appears exactly once in the Monday cell, even though 英语 overlaps both of
            // the other courses.
            assertEquals(monday.indexOf(name), monday.lastIndexOf(name));
            assertTrue(monday.contains(name));
        }
        assertTrue(sheet.getCell(2, 5).getContents().startsWith("历史"));
        List<String> merged = new ArrayList<>();
        for (Range range : sheet.getMergedCells()) {
            merged.add(range.getTopLeft().getColumn() + "," + range.getTopLeft().getRow() + "-"
                    + range.getBottomRight().getRow());
        }
        // The overlapping Monday courses share one cell merged over rows 1-4; 历史 is merged over
        // Tuesday rows 5-7.
        assertTrue(merged.containsAll(Arrays.asList("1,1-4", "2,5-7")));
    }

    @Test
    public void settingsPersistPostEventsAndRebuildWeekView() {
        GroupSubject subject = group();
        subject.setCurWeek(16);
        subject.save();
        CourseFragment fragment = courseFragment();
        click(fragment.getView(), R.id.tv_course_setting);
        ScheduleSetActivity set = Robolectric.buildActivity(ScheduleSetActivity.class,
                next(fragment.requireActivity(), ScheduleSetActivity.class)).setup().get();
        click(set, R.id.menu_total_weeks);
        View dialog = dialog(set, cn.fenmeza.csc.dialog.TotalWeeksDialog.class);
        // 31 is refused: the dialog stays open and the total still reads 20周. 25 is accepted and
        // closes it.
        input(dialog, "31");
        assertEquals("20周", text(set, R.id.tv_total_weeks));
        input(dialog, "25");
        assertNull(dialog(set, cn.fenmeza.csc.dialog.TotalWeeksDialog.class));
        assertEquals("25周", text(set, R.id.tv_total_weeks));
        click(set, R.id.menu_set_week);
        // Each picked value is one below the result: 4 sets the current week to 5, and 11 sets the
        // sections to 12.
        pick(4);
        click(set, R.id.menu_choose_section);
        pick(11);
        assertEquals("第5周", text(set, R.id.tv_cur_week));
        assertEquals("12节", text(set, R.id.tv_cur_section));
        assertEquals(25, group().getTotalWeeks());
        assertEquals(5, group().getCurWeek());
        assertEquals(12, group().getSections());
        // The exact list proves that only these three events were posted, in this order.
        assertEquals(Arrays.asList(34, 34, 35), events);
        ViewPager pager = fragment.getView().findViewById(R.id.viewPager);
        // The fragment's pager is rebuilt with one page per week of the new total.
        assertEquals(25, pager.getAdapter().getCount());
        assertEquals("第5周", text(fragment.getView(), R.id.tv_cur_week));
        // Week 16's page, kept from before, dates its header eleven weeks after this one.
        pager.setCurrentItem(15);
        idle();
        Calendar monday = Calendar.getInstance();
        // (DAY_OF_WEEK + 5) % 7 is the number of days since Monday: Sunday (1) gives 6 and Monday
        // (2) gives 0. Subtracting it reaches this week's Monday, and adding 77 days moves eleven
        // weeks on.
        monday.add(Calendar.DAY_OF_MONTH, 11 * 7 - (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        String label = "周一\n" + (monday.get(Calendar.MONTH) + 1) + "-" + monday.get(Calendar.DAY_OF_MONTH);
        assertEquals(label, withText(page(fragment, 16), "周一").get(0).getText().toString());
    }

    @Test
    public void classTimesFollowTheSameLengthAndAreSaved() {
        ScheduleSetTimeActivity times = Robolectric.buildActivity(ScheduleSetTimeActivity.class).setup().get();
        RecyclerView list = times.findViewById(R.id.recyclerView);
        click(times, R.id.tv_same_time);
        // A 45-minute class length makes the first class row read 08:00 - 08:45.
        input(dialog(times, cn.fenmeza.csc.dialog.TotalWeeksDialog.class), "45");
        // measure(0, 0) passes UNSPECIFIED specs; the fixed layout after it is what makes the rows
        // bind.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("08:00 - 08:45", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_time));
        // Row 2 holds the second class, stored at index 1. Starting it at 09:05 gives an end of
        // 09:50 from the 45-minute length.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(9, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(times, R.id.pub_title_menu);
        assertEquals(45, group().getIntervalTime());
        assertEquals("09:05", GroupSubject.getSubjectTimesById(group()).get(1).getStartTime());
        assertEquals("09:50", GroupSubject.getSubjectTimesById(group()).get(1).getEndTime());
        assertTrue(events.contains(35));
        assertTrue(times.isFinishing());

        // without a timetable a new class length is still taken
        LitePal.delete(GroupSubject.class, group().getId());
        times = Robolectric.buildActivity(ScheduleSetTimeActivity.class).setup().get();
        click(times, R.id.tv_same_time);
        input(dialog(times, cn.fenmeza.csc.dialog.TotalWeeksDialog.class), "50");
        // The new length is shown on the button even though no timetable exists to store it.
        assertEquals("50分钟", text(times, R.id.tv_same_time));
    }

    @Test
    public void createIsVipGatedAndSwitchChangesTheDefault() {
        GroupSubject first = group();
        first.setTotalWeeks(18);
        first.save();
        CourseFragment fragment = courseFragment();
        CourseManagerActivity manager = Robolectric.buildActivity(CourseManagerActivity.class).setup().get();
        click(manager, R.id.rl_create_course);
        View name = dialog(manager, cn.fenmeza.csc.dialog.CourseNameDialog.class);
        // A name of a single space is refused, and the dialog stays open for the next input.
        input(name, " ");
        input(name, "大二上");
        // As a non-VIP user, a valid name opens the VIP dialog and no second timetable is created.
        assertNotNull(dialog(manager, com.common.tang.dialog.VipDialog.class));
        assertEquals(1, LitePal.count(GroupSubject.class));
        SPStaticUtils.put("isVip", true);
        input(name, "大二上");
        assertNull(dialog(manager, cn.fenmeza.csc.dialog.CourseNameDialog.class));
        assertTrue(GroupSubject.isSameName("大二上"));

        click(manager, R.id.rl_change_course);
        click(withText(dialog(manager, cn.fenmeza.csc.dialog.CourseTitleDialog.class), "大二上").get(0));
        assertEquals("大二上", group().getGroupName());
        // Exactly two events are posted across creating and switching, in this order.
        assertEquals(Arrays.asList(30, 31), events);
        // The week view now has 20 pages, not the 18 set on the first timetable, so it follows the
        // timetable just chosen.
        assertEquals(20, ((ViewPager) fragment.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void listRenamesDeletesAndOpensTimetables() {
        GroupSubject.saveSubject("大二上");
        ManagerCourseListActivity list = Robolectric.buildActivity(ManagerCourseListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        click(rows.getChildAt(1), R.id.tv_edit);
        View name = dialog(list, cn.fenmeza.csc.dialog.CourseNameDialog.class);
        // A name already in use is refused: the dialog stays open and the row keeps 大二上.
        input(name, "默认课程");
        assertNotNull(dialog(list, cn.fenmeza.csc.dialog.CourseNameDialog.class));
        assertTrue(GroupSubject.isSameName("大二上"));
        input(name, "大二下");
        assertTrue(GroupSubject.isSameName("大二下"));
        // Idling lets the adapter rebind, so the row shows the new name.
        idle();
        assertEquals("大二下", text(rows.getChildAt(1), R.id.tv_group_name));

        click(rows.getChildAt(1), R.id.tv_delete);
        // The delete takes effect only after the confirmation dialog's confirm button is clicked.
        click(dialog(list, com.common.tang.dialog.MyDialog.class), R.id.dialog_confirm);
        assertEquals(1, LitePal.count(GroupSubject.class));
        click(rows.getChildAt(0), R.id.tv_look);
        // Looking at a timetable opens its course list with the timetable's id under id.
        assertEquals(group().getId(), next(list, CourseColorListActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void courseListDeletesCheckedCoursesAndClearsAll() {
        course("语文", slot(1, 1, 2));
        MySubject math = course("数学", slot(2, 1, 2));
        course("英语", slot(3, 1, 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseColorListActivity.class)
                .putExtra("id", group().getId());
        CourseColorListActivity colors = Robolectric.buildActivity(CourseColorListActivity.class, intent).setup().get();
        RecyclerView rows = colors.findViewById(R.id.recycler_view);
        // The title menu icon switches the list into selection, so the next row clicks tick rows 0
        // and 2 (语文 and 英语) instead of opening them.
        click(colors, R.id.pub_title_menu_img);
        click(rows.getChildAt(0));
        click(rows.getChildAt(2));
        click(colors, R.id.tv_delete_single);
        assertEquals(Arrays.asList(math), GroupSubject.getSubjectsById(group().getId()));
        assertEquals(1, LitePal.count(MySubject.class));
        assertTrue(events.contains(33));
        // Idling lets the list rebind, so row 0 is now 数学 and a normal tap opens its editor.
        idle();
        click(rows.getChildAt(0));
        assertEquals(math.getId(), next(colors, AddCourseActivity.class).getLongExtra("subjectId", 0));

        click(colors, R.id.pub_title_menu_img);
        click(colors, R.id.tv_delete_all);
        // Clearing every course needs the confirmation as well, after which no MySubject remains.
        click(dialog(colors, com.common.tang.dialog.MyDialog.class), R.id.dialog_confirm);
        assertEquals(0, LitePal.count(MySubject.class));
    }

    @Test
    public void vipSkinRevertsForNonVipUser() {
        CourseFragment fragment = courseFragment();
        ScheduleSetActivity set = Robolectric.buildActivity(ScheduleSetActivity.class).setup().get();
        click(set, R.id.menu_change_skin);
        Intent intent = next(set, ChooseBackgroundActivity.class);
        List<String> urls = TimeBackground.getCurriculumBackgrounds();

        ChooseBackgroundActivity choose = Robolectric.buildActivity(ChooseBackgroundActivity.class, intent).setup().get();
        RecyclerView grid = choose.findViewById(R.id.recycler_view);
        // Item 1 shows no VIP tag and item 2 does.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.tv_vip).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.tv_vip).getVisibility());
        // As a non-VIP user, picking the untagged item 1 stores its url as the skin and closes
        // both the chooser and the settings screen.
        click(grid.getChildAt(1));
        assertTrue(choose.isFinishing());
        assertTrue(set.isFinishing());
        assertEquals(urls.get(1), BackgroundBean.getBackgroundBeanUrl(0));

        choose = Robolectric.buildActivity(ChooseBackgroundActivity.class, intent).setup().get();
        click(((RecyclerView) choose.findViewById(R.id.recycler_view)).getChildAt(3));
        // Item 3 needs VIP, so the VIP dialog opens on the course fragment and the stored skin is
        // unchanged.
        assertNotNull(dialog(fragment.getChildFragmentManager(), com.common.tang.dialog.VipDialog.class));
        assertEquals(urls.get(1), BackgroundBean.getBackgroundBeanUrl(0));
        // A non-VIP login keeps the stored skin, not the one previewed.
        EventBus.getDefault().post(new UserVo());
        assertEquals(urls.get(1), BackgroundBean.getBackgroundBeanUrl(0));
    }
}
