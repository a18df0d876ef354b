/* Stand-in for TimetableView: a week grid (date header, section column, one column per weekday) with a coloured cell per course slot of the shown week (written from its callers in this app). */
package com.zhuangfei.timetable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zhuangfei.timetable.listener.ISchedule;
import com.zhuangfei.timetable.listener.OnItemBuildAdapter;
import com.zhuangfei.timetable.listener.OnSlideBuildAdapter;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TimetableView extends LinearLayout {
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private List<Schedule> schedules = new ArrayList<>();
    private int curWeek = 1;
    private int shownWeek = 1;
    private int maxSlideItem = 12;
    private int corner = 5;
    private float slideAlpha = 1;
    private float dateAlpha = 1;
    private float itemAlpha = 1;
    private int thisWeekTextColor = Color.WHITE;
    private int otherWeekTextColor = Color.WHITE;
    private ISchedule.OnItemClickListener onItemClickListener;
    private ISchedule.OnItemLongClickListener onItemLongClickListener;
    private ISchedule.OnWeekChangedListener onWeekChangedListener;
    private OnItemBuildAdapter onItemBuildAdapter = new OnItemBuildAdapter();
    private OnSlideBuildAdapter onSlideBuildAdapter = new OnSlideBuildAdapter();
    private final LinearLayout header;
    private final TextView monthView;
    private final TextView[] dayViews = new TextView[7];
    private final LinearLayout slide;
    private final FrameLayout[] columns = new FrameLayout[7];
    private final int slideWidth = dp(40);
    private final int rowHeight = dp(50);

    public TimetableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        monthView = new TextView(context);
        monthView.setGravity(Gravity.CENTER);
        header.addView(monthView, new LayoutParams(slideWidth, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < 7; i++) {
            dayViews[i] = new TextView(context);
            dayViews[i].setGravity(Gravity.CENTER);
            dayViews[i].setText(DAYS[i]);
            header.addView(dayViews[i], new LayoutParams(0, dp(44), 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        LinearLayout body = new LinearLayout(context);
        slide = new LinearLayout(context);
        slide.setOrientation(VERTICAL);
        body.addView(slide, new LayoutParams(slideWidth, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < 7; i++) {
            columns[i] = new FrameLayout(context);
            body.addView(columns[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        scroll.addView(body, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The schedules to show, one cell each (a course with several slots gives one per slot). */
    public TimetableView data(List<Schedule> data) {
        schedules = new ArrayList<>(data);
        return this;
    }

    /** The present teaching week, against which the date header is computed. */
    public TimetableView curWeek(int curWeek) {
        this.curWeek = curWeek;
        return this;
    }

    /** Corner radius of the course cells, in dp. */
    public TimetableView cornerAll(int corner) {
        this.corner = corner;
        return this;
    }

    /** Number of sections (rows). */
    public TimetableView maxSlideItem(int maxSlideItem) {
        this.maxSlideItem = maxSlideItem;
        return this;
    }

    /** Opacity (0..1) of the section column's background, the date header's background and the course cells. */
    public TimetableView alpha(float slideAlpha, float dateAlpha, float itemAlpha) {
        this.slideAlpha = slideAlpha;
        this.dateAlpha = dateAlpha;
        this.itemAlpha = itemAlpha;
        return this;
    }

    /** Text colour of the cells of courses in the shown week (true) or not in it (false). */
    public TimetableView itemTextColor(int color, boolean isThisWeek) {
        if (isThisWeek) {
            thisWeekTextColor = color;
        } else {
            otherWeekTextColor = color;
        }
        return this;
    }

    /** The box over a tapped empty cell does not exist in this stand-in (the callers turn it off). */
    public TimetableView isShowFlaglayout(boolean show) {
        return this;
    }

    public TimetableView callback(ISchedule.OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnWeekChangedListener listener) {
        onWeekChangedListener = listener;
        return this;
    }

    public TimetableView callback(OnItemBuildAdapter adapter) {
        onItemBuildAdapter = adapter;
        return this;
    }

    public TimetableView callback(OnSlideBuildAdapter adapter) {
        onSlideBuildAdapter = adapter;
        return this;
    }

    /** Builds everything for the current week. */
    public TimetableView showView() {
        shownWeek = curWeek;
        header.setBackgroundColor(Color.argb((int) (255 * dateAlpha), 255, 255, 255));
        onDateBuildListener().onUpdateDate(curWeek, curWeek);
        updateSlideView();
        updateView();
        return this;
    }

    /** Fills the header with the weekdays and dates of targetWeek, today's in blue. */
    public ISchedule.OnDateBuildListener onDateBuildListener() {
        return (cur, targetWeek) -> {
            Calendar today = Calendar.getInstance();
            Calendar day = (Calendar) today.clone();
            day.add(Calendar.DAY_OF_MONTH, -((today.get(Calendar.DAY_OF_WEEK) + 5) % 7) + (targetWeek - cur) * 7);
            monthView.setText((day.get(Calendar.MONTH) + 1) + "月");
            for (int i = 0; i < 7; i++) {
                boolean isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                        && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
                dayViews[i].setText(DAYS[i] + "\n" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH));
                dayViews[i].setTextColor(isToday ? Color.parseColor("#467EF9") : Color.DKGRAY);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        };
    }

    /** Rebuilds the section column from the slide adapter. */
    public void updateSlideView() {
        slide.removeAllViews();
        onSlideBuildAdapter.onInit(slide, slideAlpha);
        for (int i = 0; i < maxSlideItem; i++) {
            slide.addView(onSlideBuildAdapter.onBuildSlideItem(getContext(), i, rowHeight));
        }
    }

    /** Shows week's courses without changing the current week. */
    public void changeWeekOnly(int week) {
        shownWeek = week;
        updateView();
        if (onWeekChangedListener != null) {
            onWeekChangedListener.onWeekChanged(week);
        }
    }

    /**
     * Rebuilds the cells of the shown week. Schedules of one day with the same start share a cell,
     * which shows the first of them running this week, else the first with "[非本周]" in grey,
     * under the cells of this week.
     */
    public void updateView() {
        for (int day = 1; day <= 7; day++) {
            FrameLayout column = columns[day - 1];
            column.removeAllViews();
            Map<Integer, List<Schedule>> cells = new TreeMap<>();
            for (Schedule s : schedules) {
                if (s.getDay() == day) {
                    if (!cells.containsKey(s.getStart())) {
                        cells.put(s.getStart(), new ArrayList<>());
                    }
                    cells.get(s.getStart()).add(s);
                }
            }
            for (int pass = 0; pass < 2; pass++) {
                for (List<Schedule> cell : cells.values()) {
                    Schedule shown = null;
                    for (int i = cell.size() - 1; i >= 0; i--) {
                        if (ScheduleSupport.isThisWeek(cell.get(i), shownWeek)) {
                            shown = cell.get(i);
                        }
                    }
                    boolean thisWeek = shown != null;
                    if (thisWeek == (pass == 1)) {
                        addCell(column, cell, thisWeek ? shown : cell.get(0), thisWeek);
                    }
                }
            }
        }
    }

    private void addCell(FrameLayout column, List<Schedule> cell, Schedule shown, boolean thisWeek) {
        FrameLayout item = new FrameLayout(getContext());
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(thisWeek ? shown.getColorRandom() : Color.parseColor("#BBBBBB"));
        gd.setCornerRadius(dp(corner));
        gd.setAlpha((int) (255 * itemAlpha));
        item.setBackground(gd);
        TextView text = new TextView(getContext());
        String room = shown.getRoom() == null || shown.getRoom().isEmpty() ? "" : "@" + shown.getRoom();
        text.setText((thisWeek ? "" : "[非本周]") + shown.getName() + room);
        text.setTextColor(thisWeek ? thisWeekTextColor : otherWeekTextColor);
        text.setTextSize(12);
        text.setPadding(dp(2), dp(2), dp(2), dp(2));
        item.addView(text);
        TextView count = new TextView(getContext());
        count.setText(String.valueOf(cell.size()));
        count.setTextSize(9);
        count.setTextColor(Color.WHITE);
        count.setVisibility(cell.size() > 1 ? VISIBLE : GONE);
        item.addView(count, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        item.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, cell);
            }
        });
        item.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onLongClick(v, shown.getDay(), shown.getStart());
            }
            return true;
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                shown.getStep() * rowHeight - dp(2));
        params.setMargins(dp(1), (shown.getStart() - 1) * rowHeight + dp(1), dp(1), 0);
        column.addView(item, params);
        onItemBuildAdapter.onItemUpdate(item, text, count, shown, gd);
    }
}
