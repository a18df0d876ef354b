/*
 * Stores a shift in LitePal and treats its name as the key. existWithName checks a name,
 * setScheduleTime rewrites rows by name, and removeDupliByScheduleName keeps one row per name. The
 * three-argument constructor builds an unsaved row for the monthly count list, where only the
 * name, day count and colour are set.
 */
package cn.fenmeza.csc.bean;

import android.content.ContentValues;

import com.tang.project.bean.BaseLitePalSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 班次，如 白班 08:00-17:00
 */
public class ScheduleBean extends BaseLitePalSupport {
    private long id;
    private String scheduleName;//班次名
    private String startTime;//开始时间 HH:mm
    private String endTime;//结束时间 HH:mm
    private int color;
    //当月排班天数，只在当月统计中使用
    private int number;

    public ScheduleBean() {
    }

    /**
     * startTime, endTime and id keep their defaults here.
     */
    public ScheduleBean(String scheduleName, int number, int color) {
        this.scheduleName = scheduleName;
        this.number = number;
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getNumber() {
        return number;
    }

    //是否已有同名班次
    public static boolean existWithName(String scheduleName) {
        try {
            // A query failure also yields false, the same answer as a free name.
            return LitePal.where("scheduleName = ?", scheduleName).findFirst(ScheduleBean.class) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rewrites the times, name and colour of every shift named oldName.
     */
    public static void setScheduleTime(String startTime, String endTime, String scheduleName, int color, String oldName) {
        try {
            ContentValues values = new ContentValues();
            values.put("startTime", startTime);
            values.put("endTime", endTime);
            values.put("scheduleName", scheduleName);
            values.put("color", color);
            // Any exception is printed and swallowed, so the caller gets no sign of whether rows
            // changed.
            LitePal.updateAll(ScheduleBean.class, values, "scheduleName = ?", oldName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every shift, the first row of each name, in the order they were added. Never null.
     */
    public static List<ScheduleBean> removeDupliByScheduleName() {
        // LinkedHashMap keeps the order in which names were first seen, and the containsKey check
        // keeps a name's first row rather than its last. For example, rows 白班, 夜班, 白班 give [白班,
        // 夜班], using the first 白班 row.
        Map<String, ScheduleBean> byName = new LinkedHashMap<>();
        try {
            // false skips eager loading of associations. If findAll throws, the returned list is
            // empty.
            for (ScheduleBean bean : LitePal.findAll(ScheduleBean.class, false)) {
                if (!byName.containsKey(bean.getScheduleName())) {
                    byName.put(bean.getScheduleName(), bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(byName.values());
    }
}
