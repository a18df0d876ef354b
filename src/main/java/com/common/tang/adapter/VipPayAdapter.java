/*
 * Shows the shared goods list in `GlobalInfo.goodsInfoCliVos` as one row per item, with its
 * discounted price, struck-through original price, subtitle and a buy button. Tapping a row's buy
 * button hands that row's goods object to the listener given to the constructor. Both the row
 * count and each row's content are read from the shared static list at call time, so a change to
 * that list shows only after a RecyclerView notify call.
 */
package com.common.tang.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenmeza.csc.R;

import com.tang.project.bean.response.GoodsInfoCliVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.listener.IPayClickedListener;

public class VipPayAdapter extends RecyclerView.Adapter<VipPayAdapter.ViewHolder> {
    private IPayClickedListener payClickedListener;

    public VipPayAdapter(IPayClickedListener payClickedListener) {
        this.payClickedListener = payClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to RecyclerView to attach the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_vip_pay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the shared list directly, and it stays in range because
        // getItemCount reports the size of that same list.
        GoodsInfoCliVo goodsInfoCliVo = GlobalInfo.goodsInfoCliVos.get(position);
        holder.priceTextView.setText("¥"+goodsInfoCliVo.getDisPrice());
        holder.oldPriceTextView.setText("原价：¥"+goodsInfoCliVo.getOrgPrice());
        holder.subTitleTextView.setText(goodsInfoCliVo.getSubTitle());
        // The listener is set again on every bind, so a recycled holder's button reports the item
        // it now shows rather than an earlier one.
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payClickedListener.onClicked(goodsInfoCliVo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return GlobalInfo.goodsInfoCliVos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView oldPriceTextView;
        private TextView priceTextView;
        private TextView subTitleTextView;
        private Button payButton;

        private ViewHolder(View view){
            super(view);
            initView(view);
        }

        private void initView(View view) {
            oldPriceTextView = view.findViewById(R.id.textView_old_price);
            // Set once per holder because every row strikes its original price. The strike flag is
            // added to the paint's flags, so anti-aliasing stays.
            oldPriceTextView.getPaint().setFlags(oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
            priceTextView = view.findViewById(R.id.textView_price);
            subTitleTextView = view.findViewById(R.id.textView_sub_title);
            payButton = view.findViewById(R.id.btn_buy);
        }
    }
}
