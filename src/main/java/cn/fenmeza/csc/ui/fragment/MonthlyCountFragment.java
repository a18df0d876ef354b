/*
 * Charts one month of schedule records: each distinct schedule name is counted in days and shown
 * as a ring pie chart, a bar chart and a horizontal list. The month lives in a java.util.Calendar
 * set to now in initData. The two arrow buttons shift it by one month and rebuild everything.
 * updateUI rebuilds the same way when any of four message types is posted. When the month has no
 * records, an empty view replaces the chart area.
 */
package cn.fenmeza.csc.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.ScheduleAdapter;
import cn.fenmeza.csc.bean.CalendarScheduleBean;
import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.utils.BarChartManager;
import cn.fenmeza.csc.utils.PieChartManager;

import com.common.tang.fragment.MyBaseFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthlyCountFragment extends MyBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ring_pie_chart)
    PieChart ringPieChart;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_year_month)
    TextView mTextYearMonth;
    @BindView(R.id.ll_empty_view)
    LinearLayout emptyView;
    @BindView(R.id.chart_nest)
    NestedScrollView chartNestedScrollView;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_monthly_count;
    }

    @Override
    public void initData() {
        super.initData();
        // now, year and month must be set before any rebuild, and the arrow handler depends on now
        // being non-null.
        now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // java.util.Calendar months are 0-based, while the schedule queries take 1 to 12.
        month = now.get(Calendar.MONTH) + 1;
        mTextYearMonth.setText(DateUtils.getCurStrWithChina());
        initialRecyclerView();
        initCurScheduleData();
    }

    private ScheduleAdapter adapter;

    private void initialRecyclerView() {
        adapter = new ScheduleAdapter();
        initHorizontalRecyclerView(recyclerView, adapter);
    }

    private void initCurScheduleData() {
        // The color list, pie entries, bar entries, x labels, counts and list rows are filled in
        // one loop, so index i matches across all of them.
        List<ScheduleBean> scheduleBeans = new ArrayList<>();
        //数据
        List<Integer> colors = new ArrayList<>();
        PieChartManager pieChartManager = new PieChartManager(ringPieChart);
        List<PieEntry> pieEntryList = new ArrayList<>();
        BarChartManager barChartManager = new BarChartManager(barChart);
        //bar chart
        ArrayList<String> xAxisValues = new ArrayList<>();
        ArrayList<Integer> data = new ArrayList<>();
        List<BarEntry> barEntries = new ArrayList<>();

        List<CalendarScheduleBean> calendarScheduleBeans = CalendarScheduleBean.getScheduleBean(year, month);
        // 有重复的事项  只保存一个
        calendarScheduleBeans = CalendarScheduleBean.removeDupliByScheduleName(calendarScheduleBeans);
        if (calendarScheduleBeans.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            chartNestedScrollView.setVisibility(View.GONE);
            // With no data the charts and the adapter are left as they were; only the visibility
            // switch hides them.
            return;
        }
        chartNestedScrollView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        for (int i = 0; i < calendarScheduleBeans.size(); i++) {
            CalendarScheduleBean calendarScheduleBean = calendarScheduleBeans.get(i);
            String scheduleName = calendarScheduleBean.getScheduleName();
            // The day count comes from a separate query per name, not from the deduplicated list.
            // For example, A over 5 days and B over 2 days give pie labels "A 5天" and "B 2天", bars
            // (1,5) and (2,2), and two list rows.
            int numberBySchedule = CalendarScheduleBean.getCalendarDays(year, month, scheduleName);
            colors.add(calendarScheduleBean.getColor());
            //添加饼图value
            pieEntryList.add(new PieEntry(numberBySchedule, scheduleName + " " + numberBySchedule + "天"));
            //添加柱状图value
            barEntries.add(new BarEntry(i + 1, numberBySchedule));
            //x坐标值
            xAxisValues.add(scheduleName);
            data.add(numberBySchedule);
            //列表adapter
            ScheduleBean scheduleBean = new ScheduleBean(scheduleName, numberBySchedule, calendarScheduleBean.getColor());
            scheduleBeans.add(scheduleBean);
        }
        pieChartManager.showRingPieChart(pieEntryList, colors);
        barChartManager.showBarChart(barEntries, "", colors, xAxisValues, data);
        adapter.replaceData(scheduleBeans);
    }

    private Calendar now;
    private int year;
    private int month;

    @OnClick({R.id.before_month, R.id.next_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.before_month:
                getYearAndMonth(-1);
                break;
            case R.id.next_month:
                getYearAndMonth(1);
                break;
        }
    }

    private void getYearAndMonth(int offset) {
        // Calendar.add carries the year over, so stepping forward from December gives January of
        // the next year.
        now.add(Calendar.MONTH, offset);
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        // The label is built from the shifted values; getCurStrWithChina is used only at start.
        mTextYearMonth.setText(year + "年" + month + "月");
        initCurScheduleData();
    }

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("", "当月统计", false, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage operatMessage) {
        // Any of types 23, 24, 25 or 27 rebuilds the current month; other types are ignored.
        if (operatMessage.getType() == 23 || operatMessage.getType() == 27 || operatMessage.getType() == 24 || operatMessage.getType() == 25) {
            initCurScheduleData();
        }
    }
}
