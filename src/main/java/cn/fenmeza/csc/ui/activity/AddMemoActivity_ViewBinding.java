/*
 * Binds the AddMemoActivity views and click targets by resource id, and undoes the binding in
 * unbind. The first constructor searches the activity's window decor view, and the second takes
 * any root view. Binding writes the four view fields into the activity and routes the clicks of
 * four views to its single onViewClicked, which switches on the view id. unbind may run only once;
 * a second call throws.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class AddMemoActivity_ViewBinding implements Unbinder {
  private AddMemoActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View pubTitleMenuImgView;

  private View rlChooseTimeView;

  private View llChooseTypeView;

  private View btnMySureView;

  public AddMemoActivity_ViewBinding(AddMemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMemoActivity_ViewBinding(final AddMemoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout mismatch surfaces here at bind time.
    target.memoTitleTv = Utils.findRequiredViewAsType(source, R.id.et_to_do_title, "field 'memoTitleTv'", TextView.class);
    target.memoTimeTv = Utils.findRequiredViewAsType(source, R.id.et_to_do_time, "field 'memoTimeTv'", TextView.class);
    target.memoContentTv = Utils.findRequiredViewAsType(source, R.id.et_to_do_content, "field 'memoContentTv'", EditText.class);
    target.chooseTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'chooseTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pub_title_menu_img, "method 'onViewClicked'");
    pubTitleMenuImgView = view;
    // DebouncingOnClickListener drops repeated taps that come in quick succession, shared across
    // all such listeners, so a fast double tap does not save or open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_time, "method 'onViewClicked'");
    rlChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "method 'onViewClicked'");
    llChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_sure, "method 'onViewClicked'");
    btnMySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemoActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memoTitleTv = null;
    target.memoTimeTv = null;
    target.memoContentTv = null;
    target.chooseTypeTv = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    pubTitleMenuImgView.setOnClickListener(null);
    pubTitleMenuImgView = null;
    rlChooseTimeView.setOnClickListener(null);
    rlChooseTimeView = null;
    llChooseTypeView.setOnClickListener(null);
    llChooseTypeView = null;
    btnMySureView.setOnClickListener(null);
    btnMySureView = null;
  }
}
