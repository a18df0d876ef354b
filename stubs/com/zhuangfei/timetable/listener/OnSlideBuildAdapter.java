/* Stand-in for TimetableView's OnSlideBuildAdapter: builds the left column of section numbers with their times (written from its callers in this app). */
package com.zhuangfei.timetable.listener;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OnSlideBuildAdapter {
    private List<String> times = new ArrayList<>();
    private int textColor = Color.DKGRAY;
    private float textSize = 14;
    private float timeTextSize = 9;
    private int background = Color.WHITE;
    private int timeTextColor = Color.GRAY;

    /** One time text per section; sections beyond the list show only their number. */
    public OnSlideBuildAdapter setTimes(List<String> times) {
        this.times = times;
        return this;
    }

    public OnSlideBuildAdapter setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** In sp, as setTimeTextSize. */
    public OnSlideBuildAdapter setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public OnSlideBuildAdapter setTimeTextSize(float timeTextSize) {
        this.timeTextSize = timeTextSize;
        return this;
    }

    public OnSlideBuildAdapter setBackground(int background) {
        this.background = background;
        return this;
    }

    public OnSlideBuildAdapter setTimeTextColor(int timeTextColor) {
        this.timeTextColor = timeTextColor;
        return this;
    }

    /** Gives the column its background, with the timetable's slide alpha (0..1). */
    public void onInit(LinearLayout layout, float alpha) {
        layout.setBackgroundColor(Color.argb((int) (Color.alpha(background) * alpha),
                Color.red(background), Color.green(background), Color.blue(background)));
    }

    /** The cell of section pos + 1: its number over its time. */
    public View onBuildSlideItem(Context context, int pos, int itemHeight) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        TextView number = new TextView(context);
        number.setText(String.valueOf(pos + 1));
        number.setTextColor(textColor);
        number.setTextSize(textSize);
        number.setGravity(Gravity.CENTER);
        item.addView(number);
        if (pos < times.size()) {
            TextView time = new TextView(context);
            time.setText(times.get(pos));
            time.setTextColor(timeTextColor);
            time.setTextSize(timeTextSize);
            time.setGravity(Gravity.CENTER);
            item.addView(time);
        }
        return item;
    }
}
