/*
 * Stores a countdown event in LitePal and provides its queries: lookup by id, a type filter with
 * pinned rows first, a row count, and a bulk unpin. getDateStr builds date text from a solar date,
 * and getStrToBean maps the saved type string back to a TimeType.
 */
package cn.fenmeza.csc.bean;

import android.content.ContentValues;

import com.common.tang.config.MyConstant;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.tang.project.bean.BaseLitePalSupport;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * 倒数日事件。year/month/day 是公历日期（month 从 1 开始）；calendarType 决定按公历还是农历显示。
 * cycle、alert、top 这三个字段名也是 setToDefault 用的列名。
 */
public class TimeBean extends BaseLitePalSupport {
    private long id;
    private boolean cycle;
    private boolean alert;
    private boolean top;
    private String background;
    //TimeType.toString()
    private String type;
    private String content;
    //显示用的日期文字
    private String date;
    /**
     * Compared with MyConstant.LUNAR_TYPE; any other value is treated as solar.
     */
    private int calendarType;
    private int year;
    private int month;
    private int day;

    public long getId() {
        return id;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public static TimeBean getTimeBeansById(long id) {
        try {
            // Null when no row has this id or the query fails.
            return LitePal.where("id = ?", String.valueOf(id)).findFirst(TimeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static TimeType getStrToBean(String type) {
        // valueOf throws IllegalArgumentException for a string that is not a constant name, and
        // NullPointerException for null.
        return TimeType.valueOf(type);
    }

    /**
     * Solar: "2024年5月1日", or "每年5月1日" when cyclic. Lunar: "农历2024年三月廿三", or
     * "每年农历三月廿三"; a leap month reads "闰四月".
     */
    public static String getDateStr(int year, int month, int day, int calendarType, boolean isCycle) {
        if (calendarType != MyConstant.LUNAR_TYPE) {
            return (isCycle ? "每年" : year + "年") + month + "月" + day + "日";
        }
        // The year shown is the lunar year, so a solar date before the lunar new year shows the
        // previous year's number.
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // The month's name carries 闰 for a leap month.
        return (isCycle ? "每年农历" : "农历" + lunar.getYear() + "年") + lunar.getMonthInChinese() + "月"
                + lunar.getDayInChinese();
    }

    /**
     * Unpins every event, then reports the number of rows changed.
     */
    public static void updateTop(UpdateOrDeleteCallback callback) {
        ContentValues values = new ContentValues();
        values.put("top", 0);
        // updateAll with no conditions touches every row. onFinish runs on the calling thread, and
        // nothing is caught here, unlike in the finders.
        callback.onFinish(LitePal.updateAll(TimeBean.class, values));
    }

    public static int getTimeBeanLength() {
        // Counts by loading every row without associations.
        return LitePal.findAll(TimeBean.class, false).size();
    }

    /**
     * typePos is a position in TimeType.getTimeTypes(); 4 means every type. Pinned events come
     * first, then the newest. Never null.
     */
    public static List<TimeBean> getTimeBeansByType(int typePos) {
        try {
            if (typePos == 4) {
                // typePos 4 applies no type filter.
                return LitePal.order("top desc, id desc").find(TimeBean.class);
            }
            // type holds the enum constant name, so typePos 2 gives COUNTDOWN and the condition
            // type = "COUNTDOWN". A typePos outside 0 to 3 makes get throw, and the catch turns
            // that, like any query error, into an empty list.
            return LitePal.where("type = ?", TimeType.getTimeTypes().get(typePos).toString())
                    .order("top desc, id desc").find(TimeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
