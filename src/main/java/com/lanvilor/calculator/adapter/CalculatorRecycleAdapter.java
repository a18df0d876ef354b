/*
 * Each row is one TextView built in code with no layout file: full width, right-aligned, 16sp.
 * Binding only swaps the text, so holders can be reused at any position. The list must not be
 * null, because getItemCount reads its size.
 */
package com.lanvilor.calculator.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 计算记录列表，每行一条 "算式=结果"。保留调用方的列表，调用方改完后 notifyDataSetChanged
 */
public class CalculatorRecycleAdapter extends RecyclerView.Adapter<CalculatorRecycleAdapter.ViewHolder> {
    private Context context;
    private List<String> data;

    public CalculatorRecycleAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Width MATCH_PARENT lets END gravity push the text to the right edge of the list.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.END);
        // The padding is in pixels, so the actual spacing changes with screen density.
        textView.setPadding(24, 8, 24, 8);
        textView.setTextSize(16);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
