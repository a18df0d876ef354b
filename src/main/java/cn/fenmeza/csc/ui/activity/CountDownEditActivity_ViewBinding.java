/*
 * Connects a CountDownEditActivity to the views in its layout. The two-argument constructor finds
 * each required view under the given root and stores the typed views in the activity's fields. It
 * also gives six views a debouncing click listener that forwards to the activity's single
 * onViewClicked method. Every view that gets a listener is also kept in a field of this object, so
 * that unbind can detach it later. unbind clears the activity's fields and those listeners, and it
 * may run only once.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class CountDownEditActivity_ViewBinding implements Unbinder {
  private CountDownEditActivity target;

  private View topCbView;
  private View alertCbView;
  private View chooseBackgroundView;
  private View typeView;
  private View chooseTimeView;
  private View confirmView;

  public CountDownEditActivity_ViewBinding(CountDownEditActivity target) {
    // With no root view given, the window's decor view is used, so the lookups search the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public CountDownEditActivity_ViewBinding(final CountDownEditActivity target, View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    View view;
    // This checkbox is both a bound field and a click source. It is looked up once, cast to
    // CheckBox for the field, and then the same view gets the listener. If the view is missing,
    // ButterKnife raises an error that quotes the description string.
    view = Utils.findRequiredView(source, R.id.cb_is_top, "field 'isTopCb' and method 'onViewClicked'");
    target.isTopCb = Utils.castView(view, R.id.cb_is_top, "field 'isTopCb'", CheckBox.class);
    // The reference is kept only so unbind can remove the listener. The activity field is cleared
    // separately.
    topCbView = view;
    // A DebouncingOnClickListener ignores repeat clicks that come in quick succession, so one tap
    // does not start onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_is_alert, "field 'isAlertCb' and method 'onViewClicked'");
    target.isAlertCb = Utils.castView(view, R.id.cb_is_alert, "field 'isAlertCb'", CheckBox.class);
    alertCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_tv_choose_time, "field 'chooseTimeTv'", TextView.class);
    target.inputContactEt = Utils.findRequiredViewAsType(source, R.id.et_input_contact, "field 'inputContactEt'", EditText.class);
    // This row is looked up only to receive clicks. No activity field holds it, so unbind clears
    // only this object's reference.
    view = Utils.findRequiredView(source, R.id.rl_choose_background, "method 'onViewClicked'");
    chooseBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_time, "method 'onViewClicked'");
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountDownEditActivity target = this.target;
    // target is set to null on the first call. A second call therefore fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.isTopCb = null;
    target.isAlertCb = null;
    target.chooseTimeTv = null;
    target.inputContactEt = null;

    // Removing each listener stops these views from calling back into the activity once the
    // binding is released.
    topCbView.setOnClickListener(null);
    topCbView = null;
    alertCbView.setOnClickListener(null);
    alertCbView = null;
    chooseBackgroundView.setOnClickListener(null);
    chooseBackgroundView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
