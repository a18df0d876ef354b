/*
 * Binds the list, the two background images and the filter label of a CountDownFragment layout to
 * the fragment's fields. Clicks on the filter label, the add button and the skin button go to the
 * fragment's onViewClicked. unbind runs at most once, clearing the fields and detaching all three
 * listeners.
 */
package cn.fenmeza.csc.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CountDownFragment_ViewBinding implements Unbinder {
    /**
     * A null target means unbind has already run.
     */
    private CountDownFragment target;

    /**
     * Kept only so unbind can remove the listeners from these three views.
     */
    private View view2131296929;
    private View view2131296797;
    private View view2131296806;

    public CountDownFragment_ViewBinding(final CountDownFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at bind time if the id is missing from source or the view has a
        // different type.
        target.countdownBackground = Utils.findRequiredViewAsType(source, R.id.countdown_choose_background, "field 'countdownBackground'", ImageView.class);
        target.defaultImg = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'defaultImg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        // The filter label is both a field and a click target, so it is found once, cast for the
        // field, then given a listener.
        view = Utils.findRequiredView(source, R.id.menu_choose, "field 'menuChoose' and method 'onViewClicked'");
        target.menuChoose = Utils.castView(view, R.id.menu_choose, "field 'menuChoose'", TextView.class);
        this.view2131296929 = view;
        // Debouncing ignores further taps until the listener's posted re-enable runs, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
        this.view2131296797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_change_skin, "method 'onViewClicked'");
        this.view2131296806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CountDownFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countdownBackground = null;
        target.defaultImg = null;
        target.recyclerView = null;
        target.menuChoose = null;

        // Detaching the listeners drops their references to the fragment after unbind.
        this.view2131296929.setOnClickListener(null);
        this.view2131296929 = null;
        this.view2131296797.setOnClickListener(null);
        this.view2131296797 = null;
        this.view2131296806.setOnClickListener(null);
        this.view2131296806 = null;
    }
}
