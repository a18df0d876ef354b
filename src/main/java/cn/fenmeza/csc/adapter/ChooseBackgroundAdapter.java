/*
 * Binds background image addresses to grid cells. Glide loads each address. A VIP badge covers
 * every cell after the first two unless the user is a member. A tap hands the address and the
 * cell's current position back to the listener given at construction.
 */
package cn.fenmeza.csc.adapter;

import android.widget.ImageView;

import cn.fenmeza.csc.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tang.project.utils.MyUtils;

/**
 * 背景图列表，前两张免费，其余为会员背景
 */
public class ChooseBackgroundAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private IItemOnClickedListener itemOnClickedListener;

    public ChooseBackgroundAdapter(IItemOnClickedListener itemOnClickedListener) {
        super(R.layout.item_choose_background);
        this.itemOnClickedListener = itemOnClickedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView background = helper.getView(R.id.img_background);
        // The colour resource is shown while the image loads and when loading fails, and
        // centerCrop fills the cell.
        Glide.with(helper.itemView).load(item).error(R.color.color_choose_background)
                .placeholder(R.color.color_choose_background).centerCrop().into(background);
        int position = helper.getLayoutPosition();
        // setGone shows the badge only when the condition is true, so positions 0 and 1 never get
        // it, while position 2 gets it for a non-member.
        helper.setGone(R.id.tv_vip, position != 0 && position != 1 && !MyUtils.isVip());
        helper.itemView.setOnClickListener(v -> itemOnClickedListener.onClick(item, helper.getLayoutPosition()));
    }

    public interface IItemOnClickedListener {
        void onClick(String path, int type);
    }
}
