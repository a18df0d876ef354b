/* Stand-in for MPAndroidChart's BarChart: draws the set's bars from a zero baseline in their colours, with each value above and the x axis label below (written from its callers in this app). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Scales every bar against the largest value, so the tallest bar reaches the top. With no data it
 * draws nothing, where the library shows a no-data message. The set's label is drawn as a title
 * rather than as a legend.
 */
public class BarChart extends View {
    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        BarDataSet set = data.getDataSet();
        int n = set.getValues().size();
        float max = 0;
        for (int i = 0; i < n; i++) {
            max = Math.max(max, set.getValues().get(i).getY());
        }
        paint.setTextSize(11 * density);
        float labelH = 20 * density;
        float top = labelH * (set.getLabel() == null || set.getLabel().isEmpty() ? 1 : 2);
        float base = getHeight() - labelH;
        if (top > labelH) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), getWidth() / 2f, labelH * 0.7f, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, base, getWidth(), base, paint);
        float slot = getWidth() / (float) Math.max(n, 1);
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getValues().get(i);
            float cx = slot * (i + 0.5f);
            float h = max == 0 ? 0 : (base - top) * e.getY() / max;
            paint.setColor(set.getColor(i));
            canvas.drawRect(cx - slot * 0.3f, base - h, cx + slot * 0.3f, base, paint);
            paint.setColor(Color.DKGRAY);
            String value = e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY());
            canvas.drawText(value, cx, base - h - 4 * density, paint);
            String label = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(e.getX()) : String.valueOf((int) e.getX());
            canvas.drawText(label, cx, base + labelH * 0.7f, paint);
        }
    }
}
