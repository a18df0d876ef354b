/*
 * Shows a grid of skin image resources and tracks which one the user picked. Each row loads its
 * resource ID with Glide. A tap stores the old and new layout positions and rebinds both rows, so
 * the check mark moves to the new row, then passes the position to the listener. Rows other than
 * the first two show a VIP badge when the user is not VIP.
 */
package com.lanvilor.calculator.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.fenmeza.csc.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tang.project.utils.MyUtils;

public class CalculatorChangeSkinAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Both hold layout positions, and -1 means nothing has been picked yet.
     */
    private int lastSelected = -1;
    private int curSelected = -1;
    IItemOnClickedListener itemOnClickedListener;

    public CalculatorChangeSkinAdapter(IItemOnClickedListener itemOnClickedListener) {
        super(R.layout.item_calculator_skin);
        this.itemOnClickedListener = itemOnClickedListener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Integer integer) {
        final ImageView skin=baseViewHolder.getView(R.id.img_choose_background);
        final ImageView chooseSkin=baseViewHolder.getView(R.id.item_choose);
        ImageView vipSkin = baseViewHolder.getView(R.id.item_choose_vip);

        // The same colour is used while loading and on failure, so a bad resource ID leaves a
        // plain tile.
        Glide.with(baseViewHolder.itemView).load(integer).error(com.tang.v.R.color.color_choose_background).placeholder(com.tang.v.R.color.color_choose_background).centerCrop().into(skin);
        // This is the only place the check mark is updated, so it changes only when the row is
        // rebound after notifyItemChanged.
        chooseSkin.setVisibility(baseViewHolder.getLayoutPosition() == curSelected ? View.VISIBLE : View.GONE);

        // With a null listener, taps are ignored and the VIP badge keeps the visibility set by the
        // layout or by an earlier binding.
        if(itemOnClickedListener!=null){
            skin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastSelected=curSelected;
                    curSelected=baseViewHolder.getLayoutPosition();

                    // This check skips the rebind on the first tap. For example, tapping row 3
                    // after row 1 rebinds rows 1 and 3.
                    if (lastSelected!=-1){
                        notifyItemChanged(lastSelected);
                    }
                    notifyItemChanged(curSelected);

                    if (itemOnClickedListener != null)
                    itemOnClickedListener.onClick(baseViewHolder.getLayoutPosition());
                }
            });

            if (isVipFunction(baseViewHolder.getLayoutPosition())) {
                vipSkin.setVisibility(View.VISIBLE);
            } else {
                vipSkin.setVisibility(View.GONE);
            }
        }
    }

    // 是否为 VIP 功能
    private boolean isVipFunction(int position) {
        // Positions 0 and 1 are always free. Position 2 returns true only for a non-VIP user.
        boolean isVipFunction = position != 0 && position != 1;
        return !MyUtils.isVip() && isVipFunction;
    }

    public interface IItemOnClickedListener {
        void onClick(int position);
    }
}
