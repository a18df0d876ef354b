/* Stand-in for TimetableView's ScheduleSupport: isThisWeek tells whether a schedule runs in a week (written from its callers in this app). */
package com.zhuangfei.timetable.model;

public class ScheduleSupport {

    /** A null or empty week list means every week. */
    public static boolean isThisWeek(Schedule schedule, int week) {
        return schedule.getWeekList() == null || schedule.getWeekList().isEmpty() || schedule.getWeekList().contains(week);
    }
}
