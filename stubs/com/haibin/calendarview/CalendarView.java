/* Stand-in for haibin CalendarView's CalendarView: a Sunday-first month grid with a selected day, scheme marks and month scrolling (written from its callers in this app). */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's CalendarView, which is a FrameLayout holding paged month views, this stub
 * is a single drawn View: a month change redraws in place and there is no swipe between months.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selected = day(curYear, curMonth, curDay);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub sets no date range and never calls this method, while the library calls it
         * when a day outside its configured range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Marks the days whose toString() keys are in the map. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        invalidate();
    }

    /** Shows the previous month and selects its first day. */
    public void scrollToPre() {
        int m = selected.getMonth() - 1;
        select(m < 1 ? selected.getYear() - 1 : selected.getYear(), m < 1 ? 12 : m, 1, false);
    }

    /** Shows the next month and selects its first day. */
    public void scrollToNext() {
        int m = selected.getMonth() + 1;
        select(m > 12 ? selected.getYear() + 1 : selected.getYear(), m > 12 ? 1 : m, 1, false);
    }

    public void scrollToCurrent() {
        select(curYear, curMonth, curDay, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // This stub ignores smoothScroll and always jumps at once, while the library can animate
        // the scroll to the day.
        select(year, month, day, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        selected = day(year, month, day);
        invalidate();
        if (listener != null) {
            listener.onCalendarSelect(selected, isClick);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    /** Weekday column (0 = Sunday) of the 1st of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float rowHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (rowHeight() * 7), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f;
        float rh = rowHeight();
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * (i + 0.5f), rh * 0.6f, paint);
        }
        int first = firstColumn();
        for (int d = 1; d <= daysInMonth(); d++) {
            int cell = first + d - 1;
            float cx = cw * (cell % 7 + 0.5f);
            float cy = rh * (cell / 7 + 1.5f);
            boolean isSelected = d == selected.day;
            boolean isToday = selected.getYear() == curYear && selected.getMonth() == curMonth && d == curDay;
            if (isSelected) {
                paint.setColor(Color.parseColor("#467EF9"));
                canvas.drawCircle(cx, cy, rh * 0.42f, paint);
            }
            paint.setTextSize(15 * density);
            paint.setColor(isSelected ? Color.WHITE : isToday ? Color.parseColor("#467EF9") : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy + 5 * density, paint);
            Calendar mark = schemes.get(day(selected.getYear(), selected.getMonth(), d).toString());
            if (mark != null) {
                paint.setColor(mark.schemeColor);
                canvas.drawCircle(cx + rh * 0.32f, cy - rh * 0.3f, 7 * density, paint);
                if (mark.scheme != null) {
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(9 * density);
                    canvas.drawText(mark.scheme, cx + rh * 0.32f, cy - rh * 0.3f + 3 * density, paint);
                }
            }
        }
    }

    /** A tap on a day of the shown month selects it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub reads only taps. A horizontal swipe does not change the month here as it does
        // in the library.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int row = (int) (event.getY() / rowHeight()) - 1;
            int d = row * 7 + (int) (event.getX() / (getWidth() / 7f)) - firstColumn() + 1;
            if (row >= 0 && d >= 1 && d <= daysInMonth()) {
                select(selected.getYear(), selected.getMonth(), d, true);
            }
        }
        return true;
    }
}
