/*
 * Connects MonthlyCountFragment's annotated fields to views in a given root and routes both arrow
 * buttons to onViewClicked. The constructor fails if any required id is missing from the layout.
 * unbind detaches the listeners and nulls the fields, and it throws if called twice.
 */
package cn.fenmeza.csc.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class MonthlyCountFragment_ViewBinding implements Unbinder {
    private MonthlyCountFragment target;

    /**
     * These hold the two arrow buttons so that unbind can remove their click listeners.
     */
    private View view1b4;
    private View view223;

    public MonthlyCountFragment_ViewBinding(final MonthlyCountFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup checks both that the id exists and that the view has the expected class,
        // reporting the field name on failure.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ringPieChart = Utils.findRequiredViewAsType(source, R.id.ring_pie_chart, "field 'ringPieChart'", PieChart.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.mTextYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTextYearMonth'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyView'", LinearLayout.class);
        target.chartNestedScrollView = Utils.findRequiredViewAsType(source, R.id.chart_nest, "field 'chartNestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.next_month, "method 'onViewClicked'");
        view1b4 = view;
        // Debounced so that a fast double tap does not shift the month twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.before_month, "method 'onViewClicked'");
        view223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MonthlyCountFragment target = this.target;
        // The target is nulled first, so a repeated call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ringPieChart = null;
        target.barChart = null;
        target.mTextYearMonth = null;
        target.emptyView = null;
        target.chartNestedScrollView = null;

        // Removing the listeners drops the anonymous classes, and with them the reference to the
        // fragment.
        view1b4.setOnClickListener(null);
        view1b4 = null;
        view223.setOnClickListener(null);
        view223 = null;
    }
}
