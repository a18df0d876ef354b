/*
 * Binds IncreaseShiftActivity's title field, its start-time and end-time texts and its colour
 * image from a root view. Clicks on the two time texts and on the save view are all sent to the
 * activity's single onViewClicked(View), which tells them apart by the view it receives. The
 * one-argument constructor uses the window's decor view as the root, so the activity's layout must
 * already be in place, because each required lookup fails if its id is absent. unbind undoes this
 * by clearing the fields and detaching the three listeners, and a second call throws.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

import com.allen.library.SuperTextView;

public class IncreaseShiftActivity_ViewBinding implements Unbinder {
  private IncreaseShiftActivity target;

  /**
   * Held only so unbind can remove the click listener from the start-time view.
   */
  private View view7f09040b;

  /**
   * Held only so unbind can remove the click listener from the end-time view.
   */
  private View view7f09040a;

  /**
   * Held only so unbind can remove the click listener from the save view, which has no field on
   * the activity.
   */
  private View view7f090438;

  public IncreaseShiftActivity_ViewBinding(IncreaseShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncreaseShiftActivity_ViewBinding(final IncreaseShiftActivity target, View source) {
    this.target = target;

    View view;
    target.classesTitle = Utils.findRequiredViewAsType(source, R.id.et_classes_title, "field 'classesTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_classes_start_time, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.tv_classes_start_time, "field 'startTimeTv'", SuperTextView.class);
    view7f09040b = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classes_end_time, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.tv_classes_end_time, "field 'endTimeTv'", SuperTextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colorImageView = Utils.findRequiredViewAsType(source, R.id.classes_color_img, "field 'colorImageView'", ImageView.class);
    // The save view is looked up only to attach the listener; nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncreaseShiftActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classesTitle = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.colorImageView = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
  }
}
