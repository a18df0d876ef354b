/*
 * Tests for the timetable helpers: adding minutes to a clock time, numbering weeks from term
 * start, merging week numbers into ranges, and detecting clashes between course slots.
 */
package cn.fenmeza.csc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.fenmeza.csc.bean.MySubject;
import cn.fenmeza.csc.bean.SubjectTime;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

public class ScheduleRulesTest {

    @Test
    public void endTimeAddsTheDurationAndWrapsPastMidnight() {
        assertEquals("08:50", DayUtils.addMinutes("08:00", 50));
        // 23:51 plus 50 minutes is 24:41, which must wrap to 00:41 rather than carry into an hour
        // 24.
        assertEquals("00:41", DayUtils.addMinutes("23:51", 50));
    }

    @Test
    public void weeksCountFromTheMondayBeforeTermStart() {
        // 1 September 2024 is a Sunday, so week 1 starts on Monday 26 August.
        GregorianCalendar date = new GregorianCalendar(2024, 8, 10);
        // Calendar months are zero-based, so 8 is September; weeks starting 26 August, 2 September
        // and 9 September put the 10th in week 3.
        assertEquals(3, DayUtils.getWeeks(DayUtils.getFirstMonth(date), date));
    }

    @Test
    public void weekRunsAreMerged() {
        // The input sorts to 1,2,3,5,7,8; consecutive runs collapse to 1-3 and 7-8 while the lone
        // 5 stays a single number.
        assertEquals("1-3,5,7-8", NumberSort.getNumSort(Arrays.asList(8, 5, 1, 2, 3, 7)));
        // Null input yields an empty string rather than an exception.
        assertEquals("", NumberSort.getNumSort(null));
    }

    private static List<MySubject> courseOnMonday(int start, int step, Integer... weeks) {
        MySubject course = new MySubject();
        course.setSubjectTime(Collections.singletonList(new SubjectTime(Arrays.asList(weeks), 1, start, step, "")));
        return Collections.singletonList(course);
    }

    @Test
    public void clashNeedsSameDayOverlappingSectionsAndACommonWeek() {
        // The existing slot is start 1 with step 2, so it covers sections 1-2 on day 1 in weeks
        // 1-3; the cases below show that a clash needs a shared week, day and section.
        List<MySubject> others = courseOnMonday(1, 2, 1, 2, 3);
        // Week 3 is shared and sections 2-3 overlap 1-2 at section 2.
        assertTrue(JudgeExistUtil.week(Collections.singletonList(new SubjectTime(Arrays.asList(3), 1, 2, 2, "")), others));
        assertFalse(JudgeExistUtil.week(Collections.singletonList(new SubjectTime(Arrays.asList(4), 1, 2, 2, "")), others));
        // Sections 3-4 sit just past 1-2 without overlapping.
        assertFalse(JudgeExistUtil.week(Collections.singletonList(new SubjectTime(Arrays.asList(3), 1, 3, 2, "")), others));
        assertFalse(JudgeExistUtil.week(Collections.singletonList(new SubjectTime(Arrays.asList(3), 2, 1, 2, "")), others));
        // An empty week list is every week, and new slots are checked against each other too.
        SubjectTime allWeeks = new SubjectTime(Collections.emptyList(), 3, 1, 1, "");
        // Neither new slot is on day 1, so the clash can only be the empty-week slot meeting the
        // week-9 slot at day 3, section 1.
        assertTrue(JudgeExistUtil.week(Arrays.asList(allWeeks, new SubjectTime(Arrays.asList(9), 3, 1, 1, "")), others));
    }
}
