/*
 * Shows the same shared goods list as tappable price cards, one of which is highlighted. A tap
 * records the position, hands the item to the listener, and asks RecyclerView to rebind only the
 * newly tapped row and the previously tapped one. onBindViewHolder then draws each card from
 * `playPosition`: gold when it matches the bound position, white otherwise. Because `playPosition`
 * starts at 0, the first card is gold before any tap.
 */
package com.common.tang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenmeza.csc.R;

import com.tang.project.bean.response.GoodsInfoCliVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.listener.IPayClickedListener;

public class VipPayAdapter2 extends RecyclerView.Adapter<VipPayAdapter2.ViewHolder> {

    /**
     * Kept only to reach resources when loading the two background drawables during binding.
     */
    private Context context;
    private IPayClickedListener payClickedListener;

    /**
     * `playPosition` is the highlighted row and `playPositionLast` is the row tapped before it.
     * Both start at 0, so the first tap also rebinds row 0, which is the one shown gold at start.
     */
    private int playPosition = 0;
    private int playPositionLast = 0;

    public VipPayAdapter2(Context context, IPayClickedListener payClickedListener) {
        this.context = context;
        this.payClickedListener = payClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_vip_pay4, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsInfoCliVo goodsInfoCliVo = GlobalInfo.goodsInfoCliVos.get(position);
        holder.subTitleTextView.setText(goodsInfoCliVo.getSubTitle());
        holder.priceTextView.setText(goodsInfoCliVo.getDisPrice() + "");
        holder.oldPriceTextView.setText("原价¥" + goodsInfoCliVo.getOrgPrice());
        // Worked example with row 0 gold: tapping row 2 sets `playPosition` to 2, rebinds row 2,
        // rebinds row 0 through `playPositionLast`, and then stores 2. On rebinding, row 0 turns
        // white and row 2 turns gold. The position used here is the one captured when this row was
        // bound.
        holder.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPosition = position;
                payClickedListener.onClicked(goodsInfoCliVo);
                notifyItemChanged(position);
                if (playPositionLast >= 0) {
                    notifyItemChanged(playPositionLast);
                }
                playPositionLast = position;
            }
        });

        // Both branches OR in the same strike-through flag, so the only difference between them is
        // the background. Because the flag is added with OR, rebinding a holder leaves the paint
        // flags unchanged.
        if (playPosition >= 0 && position != playPosition) {
            holder.oldPriceTextView.getPaint().setFlags(holder.oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
            holder.mainLinearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_edging_10_white));
        } else {
            holder.oldPriceTextView.getPaint().setFlags(holder.oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
            holder.mainLinearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_edging_10_gold));
        }
    }

    @Override
    public int getItemCount() {
        return GlobalInfo.goodsInfoCliVos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mainLinearLayout;
        ImageView adImageView;
        TextView reductionTv;//立减多少元
        private TextView oldPriceTextView;
        private TextView priceTextView;
        private TextView subTitleTextView;

        private ViewHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            oldPriceTextView = view.findViewById(R.id.textView_old_price);
            priceTextView = view.findViewById(R.id.textView_price);
            subTitleTextView = view.findViewById(R.id.textView_sub_title);
            mainLinearLayout = view.findViewById(R.id.ll_price_pay);

            reductionTv = view.findViewById(R.id.iv_ad_reduction);
            adImageView = view.findViewById(R.id.iv_ad);
        }
    }
}
