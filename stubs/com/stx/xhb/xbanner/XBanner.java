/* Stand-in for XBanner: shows the given drawable images one after another, moving on every 3 seconds (written from its callers in this app). */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends ImageView {
    private static final long INTERVAL_MS = 3000;
    private List<Integer> images = new ArrayList<>();
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Shows the first image now and the others in turn, looping. */
    public void setBannerData(List<Integer> imageResIds) {
        images = imageResIds;
        show(0);
        loop();
    }

    private void loop() {
        removeCallbacks(next);
        if (images.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    private void show(int index) {
        if (!images.isEmpty()) {
            current = index % images.size();
            setImageResource(images.get(current));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
