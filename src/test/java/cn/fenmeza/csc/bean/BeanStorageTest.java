/*
 * Robolectric checks of the LitePal-backed beans against a real database: course groups with their
 * courses and slots, per-month shift counting, one background row per type, one-time colour
 * seeding, pinned countdown events, and memos by date. Each test writes rows through the beans'
 * static helpers and reads them back, idling the main looper wherever results arrive by callback.
 */
package cn.fenmeza.csc.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.tang.config.MyConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeanStorageTest {

    @Before
    public void setUp() {
        // Binds LitePal to the test application before each test so the static queries have a
        // database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        // Runs whatever is queued on the main looper, so posted callbacks fire before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long day(int year, int month0, int day) {
        // The month is 0-based and the time is mid-afternoon, so day(y, 1, 29) is an instant
        // inside the 29th of February of year y.
        return new GregorianCalendar(year, month0, day, 15, 30).getTimeInMillis();
    }

    @Test
    public void defaultGroupSwitchesAndKeepsItsCoursesWithSlots() {
        // First run, as MyApplication does it.
        if (GroupSubject.getDefault() == null) {
            GroupSubject.setDefault();
        }
        List<SubjectTimeBean> times = GroupSubject.getSubjectTimesById(GroupSubject.getDefault());
        // The seeded group comes with 30 time slots, and slot 26 ends after midnight.
        assertEquals(30, times.size());
        assertEquals("08:50", times.get(0).getEndTime());
        assertEquals("00:41", times.get(26).getEndTime());

        GroupSubject.saveSubject("考研");
        // The new group is second in the list until it is made default; after that it is listed
        // first.
        GroupSubject.setSubjectDefault(GroupSubject.getGroupSubjects().get(1));
        assertEquals("考研", GroupSubject.getDefault().getGroupName());
        assertEquals("考研", GroupSubject.getGroupSubjects().get(0).getGroupName());
        assertEquals(2, GroupSubject.getGroupSubjects().size());

        // Saved the way AddCourseActivity saves a course.
        SubjectTime monday = new SubjectTime(Arrays.asList(1, 2, 3), 1, 1, 2, "A101");
        SubjectTime friday = new SubjectTime(new ArrayList<>(), 5, 3, 2, "B202");
        // The slots are saved before the course so the course links to stored rows, and the group
        // is saved after it gains the course.
        monday.save();
        friday.save();
        MySubject course = new MySubject();
        course.setName("高数");
        course.setSubjectTime(new ArrayList<>(Arrays.asList(monday, friday)));
        course.save();
        GroupSubject group = GroupSubject.getDefault();
        group.getCgItems().add(course);
        group.save();

        // Reading back by group id must return the course with both slots in order and its week
        // list intact.
        List<MySubject> subjects = GroupSubject.getSubjectsById(group.getId());
        assertEquals(1, subjects.size());
        List<SubjectTime> slots = subjects.get(0).getSubjectTime();
        assertEquals(Arrays.asList(1, 2, 3), slots.get(0).getWeekList());
        assertEquals("B202", slots.get(1).getRoom());
        // The schedule at index 1 still carries the course id under extras_id.
        assertEquals(course.getId(), MySubject.getSchedules(subjects).get(1).getExtras().get("extras_id"));
        assertTrue(GroupSubject.getSubjectsById(GroupSubject.getGroupSubjects().get(1).getId()).isEmpty());
        // AddCourseActivity leaves the edited course out of its clash list by equality.
        assertTrue(subjects.remove(MySubject.getSubjectById(course.getId())));
    }

    @Test
    public void calendarCountsDaysPerNameWithinTheMonth() {
        // The writes run from the last day of January to the first of March, so only three of them
        // land in February.
        CalendarScheduleBean.updateNameByDate("夜班", 2, day(2024, 0, 31));
        CalendarScheduleBean.updateNameByDate("白班", 1, day(2024, 1, 1));
        CalendarScheduleBean.updateNameByDate("夜班", 2, day(2024, 1, 10));
        CalendarScheduleBean.updateNameByDate("白班", 1, day(2024, 1, 29));
        CalendarScheduleBean.updateNameByDate("白班", 1, day(2024, 2, 1));
        // A second name for the same day replaces the first.
        CalendarScheduleBean.updateNameByDate("夜班", 2, day(2024, 1, 1));

        // The month is 1-based here, and the first row is the 29th, so later days come first.
        List<CalendarScheduleBean> february = CalendarScheduleBean.getScheduleBean(2024, 2);
        assertEquals(3, february.size());
        assertEquals("2024-02-29", february.get(0).getCreateTime());
        // After the replacement, 夜班 holds the 1st and the 10th, and 白班 holds only the 29th.
        assertEquals(2, CalendarScheduleBean.getCalendarDays(2024, 2, "夜班"));
        assertEquals(1, CalendarScheduleBean.getCalendarDays(2024, 2, "白班"));

        // a day of a one-day cycle is taken
        new CalendarScheduleBean("白班", 1, 1, "2024-03-05", "08:00", "17:00", "2024-03-05", "2024-03-05").save();
        // existWithDate returns false for the saved day and true for the free day after it.
        assertFalse(CalendarScheduleBean.existWithDate("2024-03-05"));
        assertTrue(CalendarScheduleBean.existWithDate("2024-03-06"));
    }

    @Test
    public void backgroundKeepsOneRowPerType() {
        // A later save for the same type replaces the earlier URL and position, so only one row
        // per type remains, two in all.
        BackgroundBean.saveOrUpdateUrl("a.png", 0);
        BackgroundBean.saveOrUpdateUrl("b.png", 0);
        BackgroundBean.saveOrUpdateUrl("c.png", 1, 3);
        BackgroundBean.saveOrUpdateUrl("d.png", 1, 5);

        assertEquals("b.png", BackgroundBean.getBackgroundBeanUrl(0));
        assertEquals("d.png", BackgroundBean.getBackgroundBeanUrl(1));
        assertEquals(5, BackgroundBean.getBackgroundBeanPosition(1));
        assertEquals(2, LitePal.findAll(BackgroundBean.class, false).size());
    }

    @Test
    public void firstRunColoursAreSeededOnce() {
        // Idles first so anything queued at start-up runs before the explicit seeding.
        idle();
        ColorBean.defaultColor();
        idle();
        // A second seeding must not add rows; five colours are found afterwards.
        ColorBean.defaultColor();
        idle();

        List<List<ColorBean>> found = new ArrayList<>();
        // Both lookups answer through callbacks, so the following idle runs them before the
        // asserts.
        ColorBean.getAllColor(found::add);
        int[] night = new int[1];
        ColorBean.getScheduleColor("夜班", colorBean -> night[0] = colorBean.getColor());
        idle();
        assertEquals(5, found.get(0).size());
        assertEquals("白班", found.get(0).get(0).getScheduleName());
        assertEquals((int) MyConstant.colors[2], night[0]);
    }

    @Test
    public void setToDefaultClearsAFlagThatUpdateSkips() {
        TimeBean birthday = new TimeBean();
        birthday.setType(TimeType.BIRTHDAY.toString());
        birthday.setTop(true);
        birthday.save();
        // Pinning another event unpins the first, as CountDownEditActivity does.
        TimeBean.updateTop(rows -> {
        });
        // The exam is pinned only after updateTop has cleared the birthday's pin.
        TimeBean exam = new TimeBean();
        exam.setType(TimeType.COUNTDOWN.toString());
        exam.setTop(true);
        exam.save();
        // The type-4 list puts the pinned exam first.
        assertEquals(exam.getId(), TimeBean.getTimeBeansByType(4).get(0).getId());
        assertFalse(TimeBean.getTimeBeansById(birthday.getId()).isTop());

        TimeBean edited = TimeBean.getTimeBeansById(exam.getId());
        edited.setTop(false);
        // LitePal's update skips fields set to their default value, so false is not written and
        // the row stays pinned.
        edited.update(edited.getId());
        assertTrue(TimeBean.getTimeBeansById(exam.getId()).isTop());
        // setToDefault marks top to be written, so this update clears the pin.
        edited.setToDefault("top");
        edited.update(edited.getId());
        assertFalse(TimeBean.getTimeBeansById(exam.getId()).isTop());
        // The stored type string maps back to COUNTDOWN, and the type-0 list holds one event.
        assertEquals(TimeType.COUNTDOWN, TimeBean.getStrToBean(TimeBean.getTimeBeansByType(2).get(0).getType()));
        assertEquals(1, TimeBean.getTimeBeansByType(0).size());
    }

    @Test
    public void memosAreFoundByTheirDate() {
        // Memos are keyed by yyyy-MM-dd strings, while getMemosByDate takes millis; month index 2
        // here is March.
        MemoBean memo = new MemoBean("2024-03-05");
        memo.setTitle("买书");
        memo.save();
        new MemoBean("2024-03-06").save();

        List<MemoBean> found = MemoBean.getMemosByDate(day(2024, 2, 5));
        assertEquals(1, found.size());
        assertEquals("买书", found.get(0).getTitle());
        assertTrue(MemoBean.isMemoDate("2024-03-06"));
        assertFalse(MemoBean.isMemoDate("2024-03-07"));
        // The later memo is listed first.
        assertEquals("2024-03-06", MemoBean.getMemos().get(0).getCreateDate());
    }
}
