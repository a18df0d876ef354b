/*
 * Attaches ScheduleSetTimeActivity's recyclerView and titleTv fields to their layout ids. Clicks
 * on the back and title-menu views are routed to onViewClicked, and both views are kept so unbind
 * can detach their listeners. The single-argument constructor uses the window's decor view, so the
 * layout must already be set. unbind clears the fields once, and calling it again throws.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

/**
 * 功能描述：设置上课时间
 */
public class ScheduleSetTimeActivity_ViewBinding implements Unbinder {
  private ScheduleSetTimeActivity target;

  private View view7f080104;

  private View view7f080107;

  public ScheduleSetTimeActivity_ViewBinding(ScheduleSetTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleSetTimeActivity_ViewBinding(final ScheduleSetTimeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pub_title, "field 'titleTv'", TextView.class);
    // Both views share onViewClicked, which switches on the view id. The debouncing listener drops
    // a click that repeats before the previous one is handled.
    view = Utils.findRequiredView(source, R.id.pub_back, "method 'onViewClicked'");
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_title_menu, "method 'onViewClicked'");
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleSetTimeActivity target = this.target;
    // target doubles as the bound flag, so it is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;

    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
  }
}
