/*
 * Date helpers built on SimpleDateFormat and Calendar with the China locale. yyyy-MM-dd is the
 * shared day format used both to parse and to format.
 */
package com.tang.project.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * 到期时间距今超过这么多年即为长期会员
     */
    private static final int LONG_VIP_YEARS = 50;

    /**
     * 比较两个同格式的时间串（如 "HH:mm"），a 晚于 b 时大于 0；任一为空时返回 0
     */
    public static int compareDates(String a, String b) {
        // The comparison goes character by character, so it orders times correctly only when both
        // are zero-padded to the same width; for example, "08:50" sorts before "09:05".
        if (a == null || b == null) {
            return 0;
        }
        return a.compareTo(b);
    }

    public static String getCurDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getCurFormatDate() {
        return getCurDate(DATE_PATTERN);
    }

    /**
     * 当前年月，如 "2024年3月"
     */
    public static String getCurStrWithChina() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    /**
     * An unparseable string returns the current moment instead of throwing.
     */
    public static Date getDate(String date) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static String getFormatDate(long millis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * @param month 从 0 开始的月份
     */
    public static String getSplitDateStr(int year, int month, int day) {
        // Adds one to the 0-based month and zero-pads each part, so month 0 and day 5 give
        // "-01-05" after the four-digit year.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
    }

    /**
     * @param month 从 1 开始的月份
     * @return 该月天数
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear resets leftover time fields, and setting day 1 of the 0-based month lets
        // getActualMaximum count that month: month 2 of a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Only calendar years are compared: an expiry year 60 years past the current year gives 60 ≥
     * 50, so the result is true.
     */
    public static boolean isLongVip(String vipExpireDate) {
        Calendar expire = Calendar.getInstance();
        expire.setTime(getDate(vipExpireDate));
        return expire.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR) >= LONG_VIP_YEARS;
    }
}
