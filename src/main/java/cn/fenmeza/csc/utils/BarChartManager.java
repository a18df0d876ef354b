package cn.fenmeza.csc.utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * 柱状图
 */
public class BarChartManager {
    private BarChart barChart;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
    }

    /**
     * The bars sit at x = 1..n, so bar x is labelled xAxisValues.get(x - 1). The heights are the
     * entries' y values, which data repeats.
     */
    public void showBarChart(List<BarEntry> entries, String label, List<Integer> colors, List<String> xAxisValues, List<Integer> data) {
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColors(colors);
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xAxisValues.get((int) value - 1);
            }
        });
        barChart.setData(new BarData(dataSet));
        barChart.invalidate();
    }
}
