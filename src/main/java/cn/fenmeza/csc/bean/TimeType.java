package cn.fenmeza.csc.bean;

import java.util.Arrays;
import java.util.List;

/**
 * 倒数日事件分类。cycle：1 每年循环，0 和 2 不循环。toString() 即保存到 TimeBean.type 的值。
 */
public enum TimeType {
    BIRTHDAY("生日", 1),
    ANNIVERSARY("纪念日", 1),
    COUNTDOWN("倒数日", 0),
    OTHER("其他", 2);

    private final String name;
    private final int cycle;

    TimeType(String name, int cycle) {
        this.name = name;
        this.cycle = cycle;
    }

    public String getName() {
        return name;
    }

    public int getCycle() {
        return cycle;
    }

    /**
     * Display order; the position of a type here is its filter position in the countdown list
     * (4 = all types).
     */
    public static List<TimeType> getTimeTypes() {
        return Arrays.asList(values());
    }
}
