/* Stand-in for TimetableView's OnItemBuildAdapter: a hook told of each course cell the timetable builds (written from its callers in this app). */
package com.zhuangfei.timetable.listener;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhuangfei.timetable.model.Schedule;

public class OnItemBuildAdapter {
    /** Called after a cell is built: its layout, text, count badge, shown schedule and background; subclasses may restyle them. */
    public void onItemUpdate(FrameLayout layout, TextView textView, TextView countTextView, Schedule schedule, GradientDrawable gd) {
    }
}
