/* Stand-in for TimetableView's ISchedule: the timetable's listener types (written from its callers in this app). */
package com.zhuangfei.timetable.listener;

import android.view.View;

import com.zhuangfei.timetable.model.Schedule;

import java.util.List;

public interface ISchedule {

    interface OnItemClickListener {
        /** All schedules of the tapped cell. */
        void onItemClick(View v, List<Schedule> scheduleList);
    }

    interface OnItemLongClickListener {
        void onLongClick(View v, int day, int start);
    }

    interface OnWeekChangedListener {
        void onWeekChanged(int curWeek);
    }

    interface OnDateBuildListener {
        void onUpdateDate(int curWeek, int targetWeek);
    }
}
