package cn.fenmeza.csc.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 上课时间和教学周的计算
 */
public class DayUtils {
    /**
     * Weeks of a new timetable (GroupSubject)
     */
    private static final int DEFAULT_WEEKS = 20;

    /**
     * Adds minutes to an "HH:mm" time, wrapping past midnight: "23:51" + 50 gives "00:41".
     */
    public static String addMinutes(String time, int minutes) {
        String[] hm = time.split(":");
        int total = (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) + minutes) % (24 * 60);
        return String.format(Locale.CHINA, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * Today's date with the hour and minute of an "HH:mm" time.
     */
    public static Calendar strToCalendar(String time) {
        String[] hm = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        return calendar;
    }

    /**
     * The Monday of the week in which the term of this date began. Terms begin on 1 March
     * (March to August) and 1 September (September to February).
     */
    public static Calendar getFirstMonth(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        Calendar first = Calendar.getInstance();
        first.clear();
        if (month >= Calendar.SEPTEMBER) {
            first.set(year, Calendar.SEPTEMBER, 1);
        } else if (month >= Calendar.MARCH) {
            first.set(year, Calendar.MARCH, 1);
        } else {
            first.set(year - 1, Calendar.SEPTEMBER, 1);
        }
        // Sunday is 1 and Monday 2, so this is the number of days since Monday.
        first.add(Calendar.DAY_OF_MONTH, -((first.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return first;
    }

    /**
     * The 1-based week of date counted from firstMonday.
     */
    public static int getWeeks(Calendar firstMonday, Calendar date) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Rounded, so a daylight-saving hour does not move a day.
        long days = Math.round((day.getTimeInMillis() - firstMonday.getTimeInMillis()) / (24 * 3600 * 1000.0));
        return (int) (days / 7) + 1;
    }

    /**
     * 当前教学周, at most DEFAULT_WEEKS: between two terms the count runs past the term's end.
     */
    public static int getCurWeek() {
        Calendar now = Calendar.getInstance();
        return Math.min(getWeeks(getFirstMonth(now), now), DEFAULT_WEEKS);
    }
}
