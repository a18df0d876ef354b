/* Stand-in for TimetableView's ScheduleEnable: an item the timetable can show gives it a Schedule (written from its callers in this app). */
package com.zhuangfei.timetable.model;

public interface ScheduleEnable {
    Schedule getSchedule();
}
