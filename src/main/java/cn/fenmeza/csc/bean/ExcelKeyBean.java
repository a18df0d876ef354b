/*
 * Holds one exported timetable cell's weekday and section range; all three values are fixed by the
 * constructor and only read afterwards.
 */
package cn.fenmeza.csc.bean;

/**
 * 导出课表时一个单元格的位置：星期几，起止节数（含）
 */
public class ExcelKeyBean {
    private int day;
    private int start;
    private int end;

    public ExcelKeyBean(int day, int start, int end) {
        this.day = day;
        this.start = start;
        this.end = end;
    }

    public int getDay() {
        return day;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
