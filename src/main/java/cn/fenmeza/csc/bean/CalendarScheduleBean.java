/*
 * Stores one shift entry per day, keyed by a createTime string in yyyy-MM-dd form, with a shift
 * name, color, optional clock-in times and a multi-day startDate/endDate range. Static helpers
 * query a month through SQLite DATE() bounds, check whether a date range is free, and create,
 * rename or delete the entry for a single day. Day-level create, update and delete post
 * DataOperatMessage(27) on the default EventBus. Failed queries are printed and turned into an
 * empty list, null, 0 or true, so callers never see the exception.
 */
package cn.fenmeza.csc.bean;

import android.content.ContentValues;

import com.blankj.utilcode.util.ToastUtils;
import com.tang.project.bean.BaseLitePalSupport;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class CalendarScheduleBean extends BaseLitePalSupport {

    /**
     * Row id that update(id) writes back to.
     */
    private long id;
    private String scheduleName;//班次名
    private int color;
    private long scheduleId;//班次ID
    private String createTime;//创建时间
    private String startTime;//开始打卡时间
    private String endTime;//结束打卡时间

    //多日排班
    private String startDate;
    /**
     * Together with startDate, bounds a multi-day shift; existWithDate and getScheduleBeanCanAdd
     * filter on these two columns, not on createTime.
     */
    private String endDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CalendarScheduleBean(String scheduleName, int color, long scheduleId, String createTime, String startTime, String endTime,
                                String startDate, String endDate) {
        this.scheduleName = scheduleName;
        this.color = color;
        this.scheduleId = scheduleId;
        this.createTime = createTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public CalendarScheduleBean(String scheduleName, int color, String createTime, String startTime, String endTime) {
        this.scheduleName = scheduleName;
        this.color = color;
        this.createTime = createTime;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public CalendarScheduleBean() {

    }

    public CalendarScheduleBean(String scheduleName, int color, String createTime) {
        this.scheduleName = scheduleName;
        this.color = color;
        this.createTime = createTime;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * Returns every row in the given month, newest day first. The month goes to getSplitDateStr as
     * month - 1 but to getDaysOfMonth unchanged: for month = 2 they get 1 and 2. DATE() compares
     * by day only, and the bounds are inclusive. Returns an empty list if the query throws.
     */
    public static List<CalendarScheduleBean> getScheduleBean(int year, int month) {
        String start = DateUtils.getSplitDateStr(year, month - 1, 1);
        String end = DateUtils.getSplitDateStr(year, month - 1, DateUtils.getDaysOfMonth(year, month));
        List<CalendarScheduleBean> list = new ArrayList<>();
        try {
            // Passing true to find loads associations eagerly; any result, including an empty one,
            // is returned directly, and the prepared list is only the fallback on an exception.
            return LitePal
                    .where("DATE(createTime) >= DATE(?) AND DATE(createTime) <= DATE(?)", start, end)
                    .order("createTime desc").find(CalendarScheduleBean.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns true when no row has startDate on or after start and endDate on or before end, that
     * is, no range lies wholly inside [start, end]. A stored range from the 3rd to the 10th
     * checked against the 5th to the 8th is not found, so partial overlaps still report true.
     */
    public static boolean getScheduleBeanCanAdd(String start, String end) {
        List<CalendarScheduleBean> list = new ArrayList<>();
        try {
            list = LitePal
                    .where("DATE(startDate) >= DATE(?) AND DATE(endDate) <= DATE(?)", start, end)
                    .order("createTime desc").find(CalendarScheduleBean.class, true);
            if (list.size() == 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            // If find throws, list is still the empty list created above, so an error always
            // yields true.
            if (list.size() == 0)
                return true;
            else
                return false;
        }

    }


    /**
     * The timestamp is formatted in the default time zone, and the match is an exact string
     * comparison ("==" is equality in SQLite), unlike the DATE() comparisons elsewhere. Rows are
     * therefore found only if createTime was stored in exactly this pattern, as updateNameByDate
     * does. Returns null when nothing matches or the query fails.
     */
    public static CalendarScheduleBean getScheduleBeanByDate(long time) {
        // A new SimpleDateFormat is made per call; that class holds mutable state and is not safe
        // to share across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String createTime = format.format(time);
        CalendarScheduleBean selfScheduleBean = null;
        try {
            selfScheduleBean = LitePal.where("createTime == ?", createTime)
                    .findFirst(CalendarScheduleBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selfScheduleBean;
    }

    /**
     * Renames and recolors every row whose name equals oldName, across all dates; unlike the
     * day-level writers, it posts no event.
     */
    public static void update(String scheduleName, int color, String oldName) {
        try {
            ContentValues values = new ContentValues();
            values.put("color", color);
            values.put("scheduleName", scheduleName);

            LitePal.updateAll(CalendarScheduleBean.class, values, "scheduleName = ?", oldName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts as an upsert for one day: the existing row gets its name and color changed and is
     * written by id, otherwise a new row with only name, color and createTime is saved. The event
     * is posted after either branch, but not if an exception is thrown before it.
     */
    public static void updateNameByDate(String scheduleName, int color, long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String createTime = format.format(time);
        try {
            CalendarScheduleBean selfScheduleBean = LitePal.where("createTime == ?", createTime)
                    .findFirst(CalendarScheduleBean.class);
            if (selfScheduleBean != null) {
                selfScheduleBean.setColor(color);
                selfScheduleBean.setScheduleName(scheduleName);
                selfScheduleBean.update(selfScheduleBean.getId());
            } else {
                new CalendarScheduleBean(scheduleName, color, createTime).save();
            }

            EventBus.getDefault().post(new DataOperatMessage(27));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first row for the day is deleted. The event fires only after a deletion, and a
     * short toast is shown when there is nothing to delete.
     */
    public static void deleteByDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String createTime = format.format(time);
        try {
            CalendarScheduleBean selfScheduleBean = LitePal.where("createTime == ?", createTime)
                    .findFirst(CalendarScheduleBean.class);
            if (selfScheduleBean != null) {
                selfScheduleBean.delete();
                EventBus.getDefault().post(new DataOperatMessage(27));
            } else {
                ToastUtils.showShort("当前无排班可删除");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通过日期和名字获取排班天数
    public static int getCalendarDays(int year, int month, String scheduleName) {
        // The month is passed as month - 1 and as month, as in getScheduleBean. The count is the
        // size of the matched list, the order clause has no effect on it, and 0 is returned on
        // error.
        String start = DateUtils.getSplitDateStr(year, month - 1, 1);
        String end = DateUtils.getSplitDateStr(year, month - 1, DateUtils.getDaysOfMonth(year, month));
        List<CalendarScheduleBean> list = new ArrayList<>();
        try {
            list = LitePal
                    .where("DATE(createTime) >= DATE(?) AND DATE(createTime) <= DATE(?) AND scheduleName = ?",
                            start, end, scheduleName)
                    .order("createTime desc").find(CalendarScheduleBean.class);
            return list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    //通过日期 判断是否能添加新班次
    public static boolean existWithDate(String createTime) {
        List<CalendarScheduleBean> list = new ArrayList<>();
        try {
            // With both bounds equal to the same day, a row matches only if its startDate is on or
            // after that day and its endDate on or before it. For a range whose start is not after
            // its end, that means a one-day range on exactly that day. A multi-day range that
            // covers the day is not matched, so the method returns true for it.
            list = LitePal
                    .where("DATE(startDate) >= DATE(?) AND DATE(endDate) <= DATE(?)", createTime, createTime)
                    .order("createTime desc").find(CalendarScheduleBean.class, true);
            if (list.size() == 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            if (list.size() == 0)
                return true;
            else
                return false;
        }
    }

    //通过日期的范围删除多日班次
    public static void deleteByDate(String startTime, String endTime, UpdateOrDeleteCallback callback) {

        try {
            // Deletion runs asynchronously on the inclusive createTime range, and the number of
            // deleted rows reaches callback; the day-change event is not posted here.
            LitePal.deleteAllAsync(CalendarScheduleBean.class, "DATE(createTime) >= DATE(?) AND DATE(createTime) <= DATE(?)",
                    startTime, endTime).listen(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //筛选相同排班名的项
    public static List<CalendarScheduleBean> removeDupliByScheduleName(List<CalendarScheduleBean> calendarScheduleBeans) {
        // The comparator makes entries with equal scheduleName count as one, so the first bean
        // added for each name is kept. The result is sorted by name, not in input order. A null
        // scheduleName makes compareTo throw NullPointerException.
        TreeSet<CalendarScheduleBean> treeSet = new TreeSet<>(new Comparator<CalendarScheduleBean>() {
            @Override
            public int compare(CalendarScheduleBean o1, CalendarScheduleBean o2) {
                return o1.getScheduleName().compareTo(o2.getScheduleName());
            }
        });
        treeSet.addAll(calendarScheduleBeans);
        return new ArrayList<>(treeSet);
    }
}
