/*
 * Connects a CourseManagerActivity to its layout. No view is stored in an activity field. Three
 * rows get debouncing listeners that forward to onViewClicked, and unbind removes those listeners.
 * A second call to unbind throws.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class CourseManagerActivity_ViewBinding implements Unbinder {
  private CourseManagerActivity target;

  private View createCourseView;
  private View changeCourseView;
  private View manageCourseView;

  public CourseManagerActivity_ViewBinding(CourseManagerActivity target) {
    // Using the decor view as the root lets the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CourseManagerActivity_ViewBinding(final CourseManagerActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife raises an error quoting this description if the row is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_create_course, "method 'onViewClicked'");
    createCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_course, "method 'onViewClicked'");
    changeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_manage_course, "method 'onViewClicked'");
    manageCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseManagerActivity target = this.target;
    // The target is nulled on the first call, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the listener removed, the row can no longer call onViewClicked on the released
    // activity.
    createCourseView.setOnClickListener(null);
    createCourseView = null;
    changeCourseView.setOnClickListener(null);
    changeCourseView = null;
    manageCourseView.setOnClickListener(null);
    manageCourseView = null;
  }
}
