/* Stand-in for MPAndroidChart's BarDataSet: the bars, their colours and the set's label (written from its callers in this app). */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    /** Bar i takes colour i (cycling when there are fewer colours). */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF467EF9 : colors.get(index % colors.size());
    }
}
