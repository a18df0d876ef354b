/*
 * Binds the RecyclerView of ChooseBackgroundActivity from its decor view or from a given root, and
 * clears it in unbind, which throws if called twice.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class ChooseBackgroundActivity_ViewBinding implements Unbinder {
  private ChooseBackgroundActivity target;

  public ChooseBackgroundActivity_ViewBinding(ChooseBackgroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBackgroundActivity_ViewBinding(ChooseBackgroundActivity target, View source) {
    this.target = target;

    // Throws at bind time if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseBackgroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
