/*
 * Binds ShiftsSettingActivity's recyclerView field and forwards debounced clicks on the add image
 * to onViewClicked. That view is stored so unbind can remove its listener. unbind works once: it
 * nulls the field and the listener, and a second call throws IllegalStateException.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class ShiftsSettingActivity_ViewBinding implements Unbinder {
  private ShiftsSettingActivity target;

  private View view7f080092;

  public ShiftsSettingActivity_ViewBinding(ShiftsSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiftsSettingActivity_ViewBinding(final ShiftsSettingActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiftsSettingActivity target = this.target;
    // target is cleared first so that a repeated unbind is detected by the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f080092.setOnClickListener(null);
    view7f080092 = null;
  }
}
