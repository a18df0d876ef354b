/*
 * Stores one class slot of a course in LitePal, and MySubject turns each slot into a Schedule for
 * the timetable. The five-argument constructor also builds the unsaved draft slot from MySubject's
 * own fields.
 */
package cn.fenmeza.csc.bean;

import com.tang.project.bean.BaseLitePalSupport;

import java.util.List;

/**
 * 课程的一个上课时段：周数、星期、起始节和节数、教室
 */
public class SubjectTime extends BaseLitePalSupport {
    private long id;
    //上课周数，为空表示每周
    private List<Integer> weekList;
    //星期几，1 为周一
    private int day;
    //开始节数
    private int start;
    //持续节数
    private int step;
    /**
     * The room belongs to the slot, so one course can meet in different rooms.
     */
    private String room;

    public SubjectTime() {
    }

    public SubjectTime(List<Integer> weekList, int day, int start, int step, String room) {
        this.weekList = weekList;
        this.day = day;
        this.start = start;
        this.step = step;
        this.room = room;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }

    public int getDay() {
        return day;
    }

    public int getStart() {
        return start;
    }

    public int getStep() {
        return step;
    }

    public String getRoom() {
        return room;
    }
}
