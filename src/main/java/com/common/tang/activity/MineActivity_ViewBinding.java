/*
 * Wires MineActivity's annotated fields and click handler to the inflated layout. The constructor
 * looks up each view by id and assigns it to the matching activity field. For clickable ids it
 * attaches a debouncing listener that forwards to otherOnClicked, keeping each such view so unbind
 * can detach it. unbind nulls the activity's view fields, removes every listener and then refuses
 * a second call.
 */
package com.common.tang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MineActivity target;

  /**
   * The ...ClickView fields exist only so unbind can remove the listener attached in the
   * constructor.
   */
  private View cancelAccountClickView;

  private View logoutClickView;

  private View vipClickView;

  private View suggestionClickView;

  private View loginClickView;

  private View contactServiceClickView;

  private View shareFriendClickView;

  private View aboutUsClickView;

  private View settingClickView;

  private View privateClickView;

  private View updateClickView;

  private View backClickView;

  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw with the quoted field name
    // in the message instead of leaving the field null.
    target.userNameUnLogin = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameUnLogin'", TextView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.tv_vip_user_name, "field 'userNameView'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.iv_header_hit_for_login, "field 'headerImage'", ImageView.class);
    // The same view serves both as the field and as the click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.menu_cancel_account, "field 'cancelAccountView' and method 'otherOnClicked'");
    target.cancelAccountView = Utils.castView(view, R.id.menu_cancel_account, "field 'cancelAccountView'", TextView.class);
    cancelAccountClickView = view;
    // DebouncingOnClickListener drops a repeated click arriving before its reset, so a double tap
    // cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'loginOut' and method 'otherOnClicked'");
    target.loginOut = Utils.castView(view, R.id.tv_logout, "field 'loginOut'", Button.class);
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    target.vipHintView2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint2, "field 'vipHintView2'", TextView.class);
    target.vipHintView3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint3, "field 'vipHintView3'", TextView.class);
    target.vipHintView1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint1, "field 'vipHintView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'vipRl' and method 'otherOnClicked'");
    target.vipRl = Utils.castView(view, R.id.rl_vip, "field 'vipRl'", RelativeLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    target.userVipImage = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_vip, "field 'userVipImage'", ImageView.class);
    // The ids from here on are click-only: no field is assigned, only the listener and the stored
    // reference.
    view = Utils.findRequiredView(source, R.id.menu_suggestion, "method 'otherOnClicked'");
    suggestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'otherOnClicked'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_contact_service, "method 'otherOnClicked'");
    contactServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share_friend, "method 'otherOnClicked'");
    shareFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_about_us, "method 'otherOnClicked'");
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_setting, "method 'otherOnClicked'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_private, "method 'otherOnClicked'");
    privateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_update, "method 'otherOnClicked'");
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'otherOnClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared at once while the old activity's fields are still
    // being nulled below.
    MineActivity target = this.target;
    // A second unbind throws, because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding on to the view hierarchy after
    // unbinding.
    target.userNameUnLogin = null;
    target.userNameView = null;
    target.headerImage = null;
    target.cancelAccountView = null;
    target.loginOut = null;
    target.vipHintView2 = null;
    target.vipHintView3 = null;
    target.vipHintView1 = null;
    target.vipRl = null;
    target.userVipImage = null;

    // Removing each listener breaks the reference from the view back to the anonymous listener
    // that captured target.
    cancelAccountClickView.setOnClickListener(null);
    cancelAccountClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    suggestionClickView.setOnClickListener(null);
    suggestionClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    contactServiceClickView.setOnClickListener(null);
    contactServiceClickView = null;
    shareFriendClickView.setOnClickListener(null);
    shareFriendClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    privateClickView.setOnClickListener(null);
    privateClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
