/*
 * Connects MemoFragment's annotated fields and its click handler to the views in a given root. The
 * constructor looks up each view, fails if one is missing, and stores it on the fragment. Five
 * views forward clicks to onViewClicked, and tv_year_month is both a field and a click target.
 * unbind clears all of this and may be called once only.
 */
package cn.fenmeza.csc.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

import com.haibin.calendarview.CalendarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MemoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MemoFragment target;

    /**
     * Each clickable view is kept here so its listener can be detached in unbind.
     */
    private View view7fa;
    private View view211;
    private View view1b8;
    private View view178;
    private View view14f;

    public MemoFragment_ViewBinding(final MemoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so a renamed id breaks at bind time rather than with a later null.
        view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'mTextYearMonth' and method 'onViewClicked'");
        target.mTextYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'mTextYearMonth'", TextView.class);
        view7fa = view;
        // The debouncing listener from ButterKnife drops a click that comes too soon after
        // another, then passes the view to the shared onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", RelativeLayout.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        view = Utils.findRequiredView(source, R.id.img_add_memo, "method 'onViewClicked'");
        view1b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_month, "method 'onViewClicked'");
        view14f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.before_month, "method 'onViewClicked'");
        view211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_current, "method 'onViewClicked'");
        view178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MemoFragment target = this.target;
        // A second unbind throws, because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means code in the fragment that touches these views after unbind gets
        // a NullPointerException.
        target.mTextYearMonth = null;
        target.mTextCurrentDay = null;
        target.recyclerView = null;
        target.adContainer = null;
        target.mCalendarView = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which capture
        // the fragment.
        view7fa.setOnClickListener(null);
        view7fa = null;
        view1b8.setOnClickListener(null);
        view1b8 = null;
        view14f.setOnClickListener(null);
        view14f = null;
        view211.setOnClickListener(null);
        view211 = null;
        view178.setOnClickListener(null);
        view178 = null;
    }
}
