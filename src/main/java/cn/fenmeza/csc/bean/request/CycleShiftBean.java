/*
 * Stores a cycle shift plan in LitePal: a name, the shift names in rotation order and an inclusive
 * date range. getCycleShiftBeans lists all plans.
 */
package cn.fenmeza.csc.bean.request;

import com.tang.project.bean.BaseLitePalSupport;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 循环排班：从 startTime 到 endTime（yyyy-MM-dd，含两端）按 scheduleNames 的顺序轮流排班
 */
public class CycleShiftBean extends BaseLitePalSupport {
    private long id;
    private String name;
    //班次名，用","隔开，按轮换顺序
    private String scheduleNames;
    private String startTime;
    private String endTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScheduleNames() {
        return scheduleNames;
    }

    public void setScheduleNames(String scheduleNames) {
        this.scheduleNames = scheduleNames;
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
     * Latest start first. Never null.
     */
    public static List<CycleShiftBean> getCycleShiftBeans() {
        try {
            // Sorting the yyyy-MM-dd text works because its fixed-width, zero-padded fields order
            // as text exactly as they do by date.
            return LitePal.order("startTime desc").find(CycleShiftBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
