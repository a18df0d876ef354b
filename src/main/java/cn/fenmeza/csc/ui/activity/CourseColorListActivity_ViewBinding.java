/*
 * Connects a CourseColorListActivity to its layout. The constructor stores the RecyclerView and
 * the delete bar in the activity's fields. It also routes clicks from four views, two title-bar
 * icons and the two delete buttons, through debouncing listeners to onViewClicked. unbind clears
 * both fields and detaches all four listeners. A second call to unbind throws.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class CourseColorListActivity_ViewBinding implements Unbinder {
  private CourseColorListActivity target;

  private View menuImgView;
  private View menuImg1View;
  private View deleteSingleView;
  private View deleteAllView;

  public CourseColorListActivity_ViewBinding(CourseColorListActivity target) {
    // The decor view is the root here, so the title-bar icons are found anywhere in the window
    // along with the content views.
    this(target, target.getWindow().getDecorView());
  }

  public CourseColorListActivity_ViewBinding(final CourseColorListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the view is missing or has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'deleteLl'", LinearLayout.class);
    View view;
    // The title-bar icons are bound only for clicks. The activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.pub_title_menu_img, "method 'onViewClicked'");
    menuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_title_menu_img1, "method 'onViewClicked'");
    menuImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_single, "method 'onViewClicked'");
    deleteSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "method 'onViewClicked'");
    deleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseColorListActivity target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.deleteLl = null;

    // Each listener is removed before its reference is dropped, so later clicks no longer reach
    // the activity.
    menuImgView.setOnClickListener(null);
    menuImgView = null;
    menuImg1View.setOnClickListener(null);
    menuImg1View = null;
    deleteSingleView.setOnClickListener(null);
    deleteSingleView = null;
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}
