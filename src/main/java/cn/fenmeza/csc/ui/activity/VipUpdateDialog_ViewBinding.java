/*
 * Binds the views of a VipUpdateDialog layout to the dialog's fields and sends clicks on the pay
 * button and the login row to the dialog's onViewClicked method. Binding needs the dialog's layout
 * to be present, because every lookup throws if a view is absent. unbind undoes the binding once:
 * it clears the fields and detaches both click listeners.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenmeza.csc.R;

public class VipUpdateDialog_ViewBinding implements Unbinder {
    /**
     * A null value here means unbind has already run.
     */
    private VipUpdateDialog target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View view2131296892;
    private View view2131297329;

    public VipUpdateDialog_ViewBinding(VipUpdateDialog target) {
        // Searches the dialog window's decor view, so the layout must already be set on the
        // dialog.
        this(target, target.getWindow().getDecorView());
    }

    public VipUpdateDialog_ViewBinding(final VipUpdateDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class. A layout change that drops or retypes one of these views therefore fails
        // here at bind time.
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.tv_vip_user_name, "field 'userNameView'", TextView.class);
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.iv_header_hit_for_login, "field 'headerImage'", ImageView.class);
        target.userVipImage = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_vip, "field 'userVipImage'", ImageView.class);
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        target.vipHintView2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint2, "field 'vipHintView2'", TextView.class);
        target.wxCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'wxCheckBox'", RadioButton.class);
        target.aliCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_alibaba, "field 'aliCheckBox'", RadioButton.class);
        // The pay button is both a field and a click target. It is found untyped, cast for the
        // field, then kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_pay_sure, "field 'tvPaySure' and method 'onViewClicked'");
        target.tvPaySure = Utils.castView(view, R.id.tv_pay_sure, "field 'tvPaySure'", TextView.class);
        this.view2131297329 = view;
        // The debouncing listener ignores repeat taps until its posted re-enable runs, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_ad = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tv_ad'", TextView.class);
        target.rb_login = Utils.findRequiredViewAsType(source, R.id.rb_login, "field 'rb_login'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip_pay, "field 'recyclerView'", RecyclerView.class);
        target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
        // The login row has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
        this.view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VipUpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameView = null;
        target.headerImage = null;
        target.userVipImage = null;
        target.vipHintView2 = null;
        target.back_img = null;
        target.wxCheckBox = null;
        target.aliCheckBox = null;
        target.tvPaySure = null;
        target.tv_ad = null;
        target.rb_login = null;
        target.recyclerView = null;
        target.root_view = null;

        this.view2131297329.setOnClickListener(null);
        this.view2131297329 = null;
        this.view2131296892.setOnClickListener(null);
        this.view2131296892 = null;
    }
}
