/* Stand-in for MPAndroidChart's PieChart: draws the set's slices as a ring in their colours with a legend of their labels (written from its callers in this app). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Sweeps each slice by its share of the total, starting at the top, on the left half, with the
 * legend on the right. With no data it draws nothing, where the library shows a message.
 */
public class PieChart extends View {
    private PieData data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getValues().size(); i++) {
            total += set.getValues().get(i).getValue();
        }
        // Ring in the left half, legend in the right half.
        float r = Math.min(getWidth() / 2f, getHeight()) / 2f - 8 * density;
        float cx = getWidth() / 4f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 2);
        RectF oval = new RectF(cx - r * 0.75f, cy - r * 0.75f, cx + r * 0.75f, cy + r * 0.75f);
        float start = -90;
        float rowH = 20 * density;
        float top = cy - rowH * set.getValues().size() / 2f;
        paint.setTextSize(12 * density);
        for (int i = 0; i < set.getValues().size(); i++) {
            float sweep = total == 0 ? 0 : 360 * set.getValues().get(i).getValue() / total;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
            paint.setStyle(Paint.Style.FILL);
            float y = top + rowH * i;
            canvas.drawRect(getWidth() / 2f, y + 4 * density, getWidth() / 2f + 12 * density, y + 16 * density, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getValues().get(i).getLabel(), getWidth() / 2f + 18 * density, y + 15 * density, paint);
        }
    }
}
