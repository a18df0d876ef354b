/*
 * Builds background image addresses by putting 1, 2, and so on into the %n% slot of a template
 * from MyConstant.
 */
package cn.fenmeza.csc.bean;

import com.common.tang.config.MyConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选的背景图地址
 */
public class TimeBackground {
    private static final int COUNT = 10;

    //课表背景
    public static List<String> getCurriculumBackgrounds() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= COUNT; i++) {
            list.add(MyConstant.curriculumBackground.replace("%n%", String.valueOf(i)));
        }
        return list;
    }

    //倒数日背景，第一项为默认主题
    public static List<String> getCountDownBackgrounds() {
        List<String> list = new ArrayList<>();
        list.add("默认主题");
        // Starts at 1 and stops before COUNT, so the list holds the label plus nine addresses, ten
        // entries in all, with address n at index n.
        for (int i = 1; i < COUNT; i++) {
            list.add(MyConstant.timeBackground.replace("%n%", String.valueOf(i)));
        }
        return list;
    }
}
