/*
 * Stores a course in LitePal together with its class slots and hands it to the timetable view as
 * Schedule objects. getSchedule yields one Schedule, taken from the first saved slot or from the
 * draft fields. getSchedules yields one Schedule per saved slot across many courses. Each Schedule
 * carries the course id under "extras_id", and getSubjectById loads a course with its slots from
 * such an id. Courses compare equal by id alone.
 */
package cn.fenmeza.csc.bean;

import com.tang.project.bean.BaseLitePalSupport;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleEnable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 课程。保存的课程把上课时段放在 subjectTime 中；weekList、day、start、step、room 只在添加课程页面
 * 作为单个时段的草稿使用。
 */
public class MySubject extends BaseLitePalSupport implements ScheduleEnable {
    private long id;
    private String name;
    private String teacher;
    //备注
    private String term;
    //课程颜色（ARGB）
    private int colorRandom;
    /**
     * Starts empty rather than null, so a new course goes through getSchedule's draft branch and
     * adds nothing in getSchedules.
     */
    private List<SubjectTime> subjectTime = new ArrayList<>();

    private List<Integer> weekList;
    private int day;
    private int start;
    private int step;
    private String room;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public int getColorRandom() {
        return colorRandom;
    }

    public void setColorRandom(int colorRandom) {
        this.colorRandom = colorRandom;
    }

    public List<SubjectTime> getSubjectTime() {
        return subjectTime;
    }

    public void setSubjectTime(List<SubjectTime> subjectTime) {
        this.subjectTime = subjectTime;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }

    /**
     * The draft setters return this so calls chain, as in setDay(1).setStart(3).setStep(2).
     */
    public MySubject setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
        return this;
    }

    public int getDay() {
        return day;
    }

    public MySubject setDay(int day) {
        this.day = day;
        return this;
    }

    public int getStart() {
        return start;
    }

    public MySubject setStart(int start) {
        this.start = start;
        return this;
    }

    public int getStep() {
        return step;
    }

    public MySubject setStep(int step) {
        this.step = step;
        return this;
    }

    public String getRoom() {
        return room;
    }

    public MySubject setRoom(String room) {
        this.room = room;
        return this;
    }

    /**
     * The timetable takes one Schedule per course: the first slot, or the draft when there is none.
     */
    @Override
    public Schedule getSchedule() {
        // Only the first slot is used here; further slots reach the timetable only through
        // getSchedules.
        return toSchedule(subjectTime.isEmpty() ? new SubjectTime(weekList, day, start, step, room) : subjectTime.get(0));
    }

    private Schedule toSchedule(SubjectTime st) {
        Schedule schedule = new Schedule();
        // Name, teacher and colour come from the course, while room, weeks, day and sections come
        // from the slot, so every slot of a course shares its colour.
        schedule.setName(name);
        schedule.setTeacher(teacher);
        schedule.setColorRandom(colorRandom);
        schedule.setRoom(st.getRoom());
        schedule.setWeekList(st.getWeekList());
        schedule.setDay(st.getDay());
        schedule.setStart(st.getStart());
        schedule.setStep(st.getStep());
        schedule.putExtras("extras_id", id);
        return schedule;
    }

    /**
     * One Schedule per slot of every course.
     */
    public static List<Schedule> getSchedules(List<MySubject> subjects) {
        List<Schedule> schedules = new ArrayList<>();
        // Order follows the course list, then each course's slots; a course with three slots adds
        // three entries and one with none adds nothing.
        for (MySubject subject : subjects) {
            for (SubjectTime st : subject.getSubjectTime()) {
                schedules.add(subject.toSchedule(st));
            }
        }
        return schedules;
    }

    /**
     * The course with its slots, or null when the id is unknown.
     */
    public static MySubject getSubjectById(long id) {
        try {
            // The second argument true loads associated rows eagerly, so subjectTime is filled.
            // Any exception is printed and null is returned.
            return LitePal.where("id = ?", String.valueOf(id)).findFirst(MySubject.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, with a matching hashCode, so a course reloaded from the database
        // matches one already held in a HashSet.
        return o instanceof MySubject && ((MySubject) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
