/*
 * Persists a timetable group: name, current week, section and week counts, class length, a
 * serialized list of per-section start and end times, its MySubject items and a default flag. New
 * groups are created with fixed settings: 30 sections, 20 weeks, 50-minute classes and times built
 * by setTimes. setSubjectDefault moves the single default flag between groups. getSubjectsById and
 * getSubjectTimesById turn a stored group back into its subjects and parsed time slots, and return
 * empty lists instead of null.
 */
package cn.fenmeza.csc.bean;

import android.content.ContentValues;

import cn.fenmeza.csc.utils.DayUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.common.tang.config.MyConstant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tang.project.bean.BaseLitePalSupport;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * @ClassName GroupSubject
 * @Desc 课程组
 **/

public class GroupSubject extends BaseLitePalSupport {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    //课程表名
    private String groupName;

    //当前周数
    private int curWeek;

    //节数
    private int sections;

    //周数
    private int totalWeeks;

    //课程表中使用数据
    private List<MySubject> cgItems = new ArrayList<>();

    //课程时间间隔
    private int intervalTime;

    //是否是相同时间段
    private boolean isSameTime;

    /**
     * Written from setTimes(...).toString() and read back by getStrToBean, which parses it with
     * Gson as a list of SubjectTimeBean.
     */
    private String subjectTimes;

    /**
     * Queried as "1"; setSubjectDefault clears it on other rows before setting it on one.
     */
    private boolean isDefault;

    /**
     * Copies the ids in list order into the array form that LitePal.findAll takes.
     */
    private static long[] getSubjectIds(List<MySubject> subjects) {
        long[] ids = new long[subjects.size()];
        for (int i = 0; i < subjects.size(); i++) {
            ids[i] = subjects.get(i).getId();
        }

        return ids;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getCurWeek() {
        return curWeek;
    }

    public void setCurWeek(int curWeek) {
        this.curWeek = curWeek;
    }

    public int getSections() {
        return sections;
    }

    public void setSections(int sections) {
        this.sections = sections;
    }

    public int getTotalWeeks() {
        return totalWeeks;
    }

    public void setTotalWeeks(int totalWeeks) {
        this.totalWeeks = totalWeeks;
    }

    public List<MySubject> getCgItems() {
        return cgItems;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public boolean isSameTime() {
        return isSameTime;
    }

    public void setIsSameTime(boolean isSameTime) {
        this.isSameTime = isSameTime;
    }

    public String getSubjectTimes() {
        return subjectTimes;
    }

    public void setSubjectTimes(String subjectTimes) {
        this.subjectTimes = subjectTimes;
    }

    public void setCgItems(List<MySubject> cgItems) {
        this.cgItems = cgItems;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Saves a new group flagged as default without clearing the flag on existing rows; only
     * setSubjectDefault does that.
     */
    public static void setDefault() {
        GroupSubject groupSubject = new GroupSubject();
        groupSubject.setGroupName("默认课程");
        groupSubject.setCurWeek(DayUtils.getCurWeek());
        groupSubject.setSections(30);
        groupSubject.setTotalWeeks(20);
        groupSubject.setIsSameTime(true);
        groupSubject.setIntervalTime(50);
        groupSubject.setSubjectTimes(setTimes(30, 50).toString());
        groupSubject.setDefault(true);
        groupSubject.save();
    }

    /**
     * For each index i from 0 to section - 1, the start is MyConstant.SUBJECT_START_TIME[i] and
     * the end is that time plus intervalTime minutes via DayUtils.addMinutes. With 30 and 50, the
     * array must hold at least 30 start times, and each slot ends 50 minutes after its start.
     */
    private static List<SubjectTimeBean> setTimes(int section, int intervalTime) {
        List<SubjectTimeBean> times = new ArrayList<>();
        for (int i = 0; i < section; i++) {
            SubjectTimeBean time = new SubjectTimeBean();
            time.setStartTime(MyConstant.SUBJECT_START_TIME[i]);
            time.setEndTime(DayUtils.addMinutes(MyConstant.SUBJECT_START_TIME[i], intervalTime));
            times.add(time);
        }
        return times;
    }

    public static GroupSubject getDefault() {
        try {
            // The boolean is matched as the string "1". Eager loading fills cgItems, and the
            // method returns null when no default exists or the query fails.
            return LitePal.where("isDefault = ?", "1").findFirst(GroupSubject.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<GroupSubject> getGroupSubjects() {
        List<GroupSubject> groupSubjects = new ArrayList<>();

        try {
            // Ordering by isDefault descending puts the default group first.
            groupSubjects = LitePal.order("isDefault desc").find(GroupSubject.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return groupSubjects;
    }

    /**
     * True when at least one group already has exactly this name; a query failure leaves the list
     * empty and returns false.
     */
    public static boolean isSameName(String name) {
        List<GroupSubject> subjects = new ArrayList<>();
        try {
            subjects = LitePal.where("groupName = ?", name).find(GroupSubject.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (subjects.size() > 0) {
            return true;
        }

        return false;
    }

    public static GroupSubject getGroupSubjectById(Long id) {
        GroupSubject groupSubject = new GroupSubject();

        try {
            // On success this is whatever findFirst returns, which is null for an unknown id. Only
            // a thrown exception leaves the blank instance created above.
            groupSubject = LitePal.where("id = ?", String.valueOf(id)).findFirst(GroupSubject.class, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return groupSubject;
    }

    /**
     * Same settings as setDefault, but isDefault stays false.
     */
    public static void saveSubject(String name) {
        try {
            GroupSubject groupSubject = new GroupSubject();
            groupSubject.setGroupName(name);
            groupSubject.setCurWeek(DayUtils.getCurWeek());
            groupSubject.setSections(30);
            groupSubject.setTotalWeeks(20);
            groupSubject.setIsSameTime(true);
            groupSubject.setIntervalTime(50);
            groupSubject.setSubjectTimes(setTimes(30, 50).toString());
            groupSubject.save();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void updateSubject(GroupSubject subject, String name) {
        try {
            subject.setGroupName(name);
            // Writes to the row with the subject's existing id, so the subject must already be
            // saved.
            subject.update(subject.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSubjectDefault(GroupSubject subject) {
        try {
            ContentValues values = new ContentValues();
            values.put("isDefault", "0");
            // Clearing every default before flagging this one matters: flagging first would let
            // this updateAll clear the new flag too.
            LitePal.updateAll(GroupSubject.class, values, "isDefault = ?", "1");

            subject.setDefault(true);
            subject.update(subject.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the group eagerly to learn its item ids, then fetches those MySubject rows eagerly so
     * their own associations are filled. Returns an empty list when the group is missing, has no
     * items, or the load fails.
     */
    public static List<MySubject> getSubjectsById(long id) {
        List<MySubject> subjects = new ArrayList<>();
        try {

            GroupSubject groupSubject = getGroupSubjectById(id);
            if (groupSubject == null) return subjects;
            List<MySubject> subjectList = groupSubject.getCgItems();
            if (subjectList.size() < 1) return subjects;
            subjects = LitePal.findAll(MySubject.class, true, getSubjectIds(subjectList));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return subjects;
    }

    public static List<SubjectTimeBean> getSubjectTimesById(GroupSubject groupSubject) {
        List<SubjectTimeBean> timeBeans = new ArrayList<>();

        if (groupSubject == null) return timeBeans;

        try {
            String timesStr = groupSubject.getSubjectTimes();
            List<SubjectTimeBean> strToBean = getStrToBean(timesStr);
            // A null or empty parse result is replaced by the empty list, so callers never get
            // null.
            if (strToBean == null || strToBean.size() == 0) return timeBeans;
            return strToBean;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeBeans;
    }

    /**
     * Returns null for a null or empty string. A malformed string makes Gson throw, which
     * getSubjectTimesById catches.
     */
    public static List<SubjectTimeBean> getStrToBean(String str) {
        List<SubjectTimeBean> result = null;
        if (ObjectUtils.isNotEmpty(str)) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            result = gson.fromJson(str, new TypeToken<List<SubjectTimeBean>>() {
            }.getType());
        }
        return result;
    }

    @Override
    public String toString() {
        // Serializes the object's properties through fastjson.
        return JSONObject.toJSON(this).toString();
    }

}
