/* Stand-in for TimetableView's Schedule: one course slot on the grid, with its extras (written from its callers in this app). */
package com.zhuangfei.timetable.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Schedule {
    private String name;
    private String room;
    private String teacher;
    private List<Integer> weekList;
    /** First section, 1-based. */
    private int start;
    /** Number of sections. */
    private int step;
    /** Weekday, 1 = Monday. */
    private int day;
    /** ARGB colour. */
    private int colorRandom;
    private Map<String, Object> extras = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getColorRandom() {
        return colorRandom;
    }

    public void setColorRandom(int colorRandom) {
        this.colorRandom = colorRandom;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void putExtras(String key, Object value) {
        extras.put(key, value);
    }
}
