/*
 * Fills the home screen's tab lists with six labels, six normal icons, one selected icon per tab
 * and six fragments. All lists use the same order, so entry i of each list belongs to the same
 * tab.
 */
package cn.fenmeza.csc.ui.activity;

import com.common.tang.activity.BaseHomeActivity;
import com.lanvilor.calculator.fragment.CalculatorFragment;

import java.util.Arrays;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.ui.fragment.CountDownFragment;
import cn.fenmeza.csc.ui.fragment.CourseFragment;
import cn.fenmeza.csc.ui.fragment.MemoFragment;
import cn.fenmeza.csc.ui.fragment.MonthlyCountFragment;
import cn.fenmeza.csc.ui.fragment.ScheduleListFragment;

/**
 * 首页：课程表、排班、统计、倒数日、备忘、计算器六个标签
 */
public class HomeActivity extends BaseHomeActivity {

    @Override
    public void initialContent() {
        tabText.addAll(Arrays.asList("课程表", "排班", "统计", "倒数日", "备忘", "计算器"));
        normalIcon.addAll(Arrays.asList(R.mipmap.tab_course, R.mipmap.tab_schedule, R.mipmap.tab_count,
                R.mipmap.tab_countdown, R.mipmap.tab_memo, R.mipmap.tab_calculator));
        // Adding one selected icon per normal icon keeps selectIcon the same length as the other
        // lists; every tab shares the same image.
        for (int i = 0; i < normalIcon.size(); i++) {
            selectIcon.add(R.mipmap.tab_selected);
        }
        fragments.addAll(Arrays.asList(new CourseFragment(), new ScheduleListFragment(), new MonthlyCountFragment(),
                new CountDownFragment(), new MemoFragment(), new CalculatorFragment()));
    }
}
