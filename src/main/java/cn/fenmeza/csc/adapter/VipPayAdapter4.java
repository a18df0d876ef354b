/*
 * Adds nothing to VipPayAdapter3; the constructor passes the context and pay listener straight
 * through to it.
 */
package cn.fenmeza.csc.adapter;

import android.content.Context;

import com.common.tang.adapter.VipPayAdapter3;
import com.tang.project.listener.IPayClickedListener;

/**
 * 会员商品列表，与 VipPayAdapter3 相同，默认选中第一项
 */
public class VipPayAdapter4 extends VipPayAdapter3 {

    public VipPayAdapter4(Context context, IPayClickedListener payClickedListener) {
        super(context, payClickedListener);
    }
}
