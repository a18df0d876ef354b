/*
 * Shows a list of SoundBean rows with a title, a VIP badge and a title colour that depends on
 * whether the item is chosen. Taps on each row's container go to BaseQuickAdapter's child-click
 * listener.
 */
package com.lanvilor.calculator.adapter;

import cn.fenmeza.csc.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilor.calculator.bean.SoundBean;

import java.util.List;

public class SoundRecycleAdapter extends BaseQuickAdapter<SoundBean, BaseViewHolder> {


    public SoundRecycleAdapter(int layoutResId, List<SoundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoundBean item) {
        // A chosen item uses colorPrimary and the others use color_33. The colour changes only
        // after the bean's chosen flag is updated and the row is rebound.
        helper.setText(R.id.item_sound_title, item.getTitle())
                .setVisible(R.id.item_sound_vip, item.isVip())
                .setTextColor(R.id.item_sound_title, item.isChoose() ? mContext.getResources().getColor(com.tang.v.R.color.colorPrimary) : mContext.getResources().getColor(R.color.color_33))
                .addOnClickListener(R.id.item_sound_rel);
    }

}
