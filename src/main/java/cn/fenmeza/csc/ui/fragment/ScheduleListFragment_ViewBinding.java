/*
 * Connects the fragment's banner and its two RecyclerViews to their fields, and routes clicks on
 * the three image buttons to onViewClicked through debouncing listeners. The button views are kept
 * so that unbind can detach their listeners after it clears the fragment's view fields. Calling
 * unbind a second time throws IllegalStateException.
 */
package cn.fenmeza.csc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

import com.stx.xhb.xbanner.XBanner;

public class ScheduleListFragment_ViewBinding implements Unbinder {
  private ScheduleListFragment target;

  /**
   * These button references exist only so unbind can remove each listener, and each is set to null
   * afterwards.
   */
  private View imgAddClassesView;

  private View imgAddScheduleView;

  private View imgDeleteScheduleView;

  public ScheduleListFragment_ViewBinding(final ScheduleListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong type.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner_schedule, "field 'mXBanner'", XBanner.class);
    target.recyclerViewClasses = Utils.findRequiredViewAsType(source, R.id.recycler_view_classes, "field 'recyclerViewClasses'", RecyclerView.class);
    target.recyclerViewSchedule = Utils.findRequiredViewAsType(source, R.id.recycler_view_schedule, "field 'recyclerViewSchedule'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add_classes, "method 'onViewClicked'");
    imgAddClassesView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_schedule, "method 'onViewClicked'");
    imgAddScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_schedule, "method 'onViewClicked'");
    imgDeleteScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXBanner = null;
    target.recyclerViewClasses = null;
    target.recyclerViewSchedule = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbinding.
    imgAddClassesView.setOnClickListener(null);
    imgAddClassesView = null;
    imgAddScheduleView.setOnClickListener(null);
    imgAddScheduleView = null;
    imgDeleteScheduleView.setOnClickListener(null);
    imgDeleteScheduleView = null;
  }
}
