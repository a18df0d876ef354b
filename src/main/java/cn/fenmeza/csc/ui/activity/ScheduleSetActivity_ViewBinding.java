/*
 * Connects ScheduleSetActivity to its layout. The constructor fills four TextView fields of the
 * activity and gives six menu views click listeners that all forward to target.onViewClicked. Each
 * clicked view is also kept in its own field so unbind can detach it later. The single-argument
 * constructor binds against the window's decor view, so the content view must already be set.
 * unbind works once: it nulls the activity's fields and removes each listener, and a second call
 * throws.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class ScheduleSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private ScheduleSetActivity target;

  private View view7f080105;

  private View view7f080108;

  private View view7f080109;

  private View view7f08010a;

  private View view7f08010b;

  private View view7f08010c;

  public ScheduleSetActivity_ViewBinding(ScheduleSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleSetActivity_ViewBinding(final ScheduleSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // or the view has another type, so a layout without these ids cannot be bound.
    target.curTermTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_term, "field 'curTermTv'", TextView.class);
    target.curWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_week, "field 'curWeekTv'", TextView.class);
    target.sectionTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_section, "field 'sectionTv'", TextView.class);
    target.totalWeeksTv = Utils.findRequiredViewAsType(source, R.id.tv_total_weeks, "field 'totalWeeksTv'", TextView.class);
    // All six menu views share one handler, so target.onViewClicked must tell them apart by view
    // id. DebouncingOnClickListener suppresses a repeated click that arrives before the previous
    // one has been handled.
    view = Utils.findRequiredView(source, R.id.menu_manager_course, "method 'onViewClicked'");
    view7f080105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_set_week, "method 'onViewClicked'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_choose_section, "method 'onViewClicked'");
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_set_time, "method 'onViewClicked'");
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_total_weeks, "method 'onViewClicked'");
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_change_skin, "method 'onViewClicked'");
    view7f08010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleSetActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curTermTv = null;
    target.curWeekTv = null;
    target.sectionTv = null;
    target.totalWeeksTv = null;

    // Listeners are removed through the stored references because the activity keeps no field for
    // these menu views.
    view7f080105.setOnClickListener(null);
    view7f080105 = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
  }
}
