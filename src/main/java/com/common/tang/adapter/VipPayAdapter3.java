/*
 * Shows the shared goods list as price panels that use the view's selected state, with a recommend
 * tag visible only on items whose recommend value is 1. Tapping a panel stores its position,
 * rebinds every row with notifyDataSetChanged, and then passes the item to the listener. Outside
 * code can move the selection through setSelectedPosition, which also triggers a full rebind. Each
 * bind sets the selected state from `selectedPosition`.
 */
package com.common.tang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenmeza.csc.R;

import com.tang.project.bean.response.GoodsInfoCliVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.listener.IPayClickedListener;

public class VipPayAdapter3 extends RecyclerView.Adapter<VipPayAdapter3.ViewHolder> {

    private Context context;
    /**
     * As an int field it starts at 0, so the first row shows as selected until a tap or
     * setSelectedPosition changes it.
     */
    int selectedPosition;
    private IPayClickedListener payClickedListener;


    /**
     * A value that matches no bound position, such as -1, leaves every row unselected, because
     * each bind then takes the false branch.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public VipPayAdapter3(Context context, IPayClickedListener payClickedListener) {
        this.context = context;
        this.payClickedListener = payClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_vip_pay3, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsInfoCliVo goodsInfoCliVo = GlobalInfo.goodsInfoCliVos.get(position);
        holder.priceTextView.setText("¥" + goodsInfoCliVo.getDisPrice());
        holder.oldPriceTextView.setText("原价：¥" + goodsInfoCliVo.getOrgPrice());
        holder.subTitleTextView.setText(goodsInfoCliVo.getSubTitle());
        // INVISIBLE keeps the tag's space in the layout, so rows with and without a recommendation
        // stay aligned.
        if (goodsInfoCliVo.getRecommend() != 1) {
            holder.recommendTv.setVisibility(View.INVISIBLE);
        } else {
            // recycled holders may have been hidden for another item
            holder.recommendTv.setVisibility(View.VISIBLE);
        }

        holder.rlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and the rebind is requested before the listener runs.
                // The new highlight therefore does not depend on what the listener does.
                selectedPosition = position;
                notifyDataSetChanged();
                payClickedListener.onClicked(goodsInfoCliVo);
            }
        });

        // Holders are reused, so the selected state is set explicitly on every bind; otherwise a
        // recycled panel would keep the state of the item it showed before.
        if (selectedPosition != position) {
            holder.rlPrice.setSelected(false);
        }
        if (selectedPosition == position) {
            holder.rlPrice.setSelected(true);
        } else {
            holder.rlPrice.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return GlobalInfo.goodsInfoCliVos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlPrice;
        TextView recommendTv;//推荐tv
        private TextView oldPriceTextView;
        private TextView priceTextView;
        private TextView subTitleTextView;

        private ViewHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            oldPriceTextView = view.findViewById(R.id.textView_old_price);
            // Added once, when the holder is created, because every row strikes through its
            // original price.
            oldPriceTextView.getPaint().setFlags(oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
            recommendTv = view.findViewById(R.id.tv_recommend);
            rlPrice = view.findViewById(R.id.rl_price);
            priceTextView = view.findViewById(R.id.textView_price);
            subTitleTextView = view.findViewById(R.id.textView_sub_title);
        }
    }
}
