/*
 * Binds ManagerCourseListActivity's recyclerView from a root view and sends clicks on the
 * add-course image to its onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. unbind clears the field, detaches the listener and throws if it is called a second
 * time.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class ManagerCourseListActivity_ViewBinding implements Unbinder {
  private ManagerCourseListActivity target;

  /**
   * Held only so unbind can remove the click listener from the add-course image.
   */
  private View view7f09021f;

  public ManagerCourseListActivity_ViewBinding(ManagerCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerCourseListActivity_ViewBinding(final ManagerCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add_course, "method 'onViewClicked'");
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
  }
}
