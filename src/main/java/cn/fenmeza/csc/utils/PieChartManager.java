/*
 * Wraps one PieChart and replaces its data with a single coloured data set each time
 * showRingPieChart is called.
 */
package cn.fenmeza.csc.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 环形饼图
 */
public class PieChartManager {
    private PieChart pieChart;

    public PieChartManager(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /**
     * Slice i takes colors.get(i); each entry's label is shown beside its colour.
     */
    public void showRingPieChart(List<PieEntry> entries, List<Integer> colors) {
        // The empty label gives the data set no name of its own.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        pieChart.setData(new PieData(dataSet));
        // Forces the chart to redraw with the new data.
        pieChart.invalidate();
    }
}
