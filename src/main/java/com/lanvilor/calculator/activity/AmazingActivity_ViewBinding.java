/*
 * Connects AmazingActivity's recycler and menu-title fields to their views and routes presses on
 * the title-bar menu to its onClick. unbind undoes this and can run only once.
 */
package com.lanvilor.calculator.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tang.project.R;

public class AmazingActivity_ViewBinding implements Unbinder {
    private AmazingActivity target;

    /**
     * Kept here because the activity has no field for the menu view, so unbind needs this handle
     * to remove its listener.
     */
    private View view7f0802b6;

    public AmazingActivity_ViewBinding(AmazingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AmazingActivity_ViewBinding(final AmazingActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.menuTitle = Utils.findRequiredViewAsType(source, R.id.pub_title_menu_text, "field 'menuTitle'", TextView.class);
        // Fetched as a plain View because only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.pub_title_menu, "method 'onClick'");
        view7f0802b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AmazingActivity target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.menuTitle = null;

        view7f0802b6.setOnClickListener(null);
        view7f0802b6 = null;
    }
}
