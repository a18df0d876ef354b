/*
 * Makes a RecyclerView's rows fade in one after another when its data is refreshed.
 */
package cn.fenmeza.csc.utils;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表刷新后各行依次淡入
 */
public class RecyclerViewAnimation {

    public static void runLayoutAnimation(RecyclerView recyclerView) {
        // Each row starts its fade 0.15 of the fade's duration after the row before.
        recyclerView.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(recyclerView.getContext(), android.R.anim.fade_in), 0.15f));
        // The adapter must already be set. Rows are rebound first, then the animation is queued
        // for the following layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
