/*
 * Formats today's date in the device's default time zone as zero-padded year-month-day.
 */
package com.lanvilor.calculator.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * 今天的日期，如 2024-05-01（"video_type" 记录的是同样格式的解锁日期）
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
