package cn.fenmeza.csc.utils;

import cn.fenmeza.csc.bean.MySubject;
import cn.fenmeza.csc.bean.SubjectTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 上课时间冲突判断
 */
public class JudgeExistUtil {

    /**
     * True when a new slot clashes with a slot of another course or with an earlier new slot:
     * same weekday, overlapping sections and a week in common (a null or empty week list is every
     * week).
     */
    public static boolean week(List<SubjectTime> subjectTimes, List<MySubject> mySubjects) {
        List<SubjectTime> taken = new ArrayList<>();
        for (MySubject mySubject : mySubjects) {
            taken.addAll(mySubject.getSubjectTime());
        }
        for (SubjectTime slot : subjectTimes) {
            for (SubjectTime other : taken) {
                if (clash(slot, other)) {
                    return true;
                }
            }
            taken.add(slot);
        }
        return false;
    }

    private static boolean clash(SubjectTime a, SubjectTime b) {
        if (a.getDay() != b.getDay() || a.getStart() > b.getStart() + b.getStep() - 1
                || b.getStart() > a.getStart() + a.getStep() - 1) {
            return false;
        }
        if (a.getWeekList() == null || a.getWeekList().isEmpty() || b.getWeekList() == null || b.getWeekList().isEmpty()) {
            return true;
        }
        for (Integer week : a.getWeekList()) {
            if (b.getWeekList().contains(week)) {
                return true;
            }
        }
        return false;
    }
}
