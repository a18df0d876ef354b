/*
 * Butter Knife binding for CourseFragment: it looks up five views into the fragment's fields and
 * sends clicks on four views to onViewClicked. unbind clears those fields and detaches the
 * listeners, and calling it a second time throws.
 */
package cn.fenmeza.csc.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f09042c;

  private View view7f090415;

  private View view7f090414;

  private View view7f090417;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type.
   */
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.homeBackground = Utils.findRequiredViewAsType(source, R.id.choose_background, "field 'homeBackground'", ImageView.class);
    target.todayWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_today_week, "field 'todayWeekTv'", TextView.class);
    target.curWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_week, "field 'curWeekTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.tv_weeks, "field 'weekTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
    view7f09042c = view;
    // The debouncing listener drops taps that arrive before the current click has finished, so one
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_export, "method 'onViewClicked'");
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_add, "method 'onViewClicked'");
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_setting, "method 'onViewClicked'");
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A cleared target marks the binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.homeBackground = null;
    target.todayWeekTv = null;
    target.curWeekTv = null;
    target.weekTv = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment.
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
  }
}
