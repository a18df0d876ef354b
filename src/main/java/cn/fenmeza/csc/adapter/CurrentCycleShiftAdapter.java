/*
 * Lists cycle shift plans. In management mode each row shows edit and delete buttons, and their
 * clicks reach the listener with the row position. updateMode toggles that mode and rebinds all
 * rows.
 */
package cn.fenmeza.csc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.request.CycleShiftBean;

/**
 * 循环排班列表：名称、日期范围和轮换顺序；管理模式下显示编辑、删除
 */
public class CurrentCycleShiftAdapter extends BaseQuickAdapter<CycleShiftBean, BaseViewHolder> {
    //-1 普通，0 管理（显示编辑、删除）
    private int mode = -1;

    public CurrentCycleShiftAdapter(Context context, OnItemClickListener listener) {
        super(R.layout.item_cycle_shift);
        // convert registers only the edit and delete views for child clicks, so any view id other
        // than the edit one is handled as delete.
        setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_cycle_edit) {
                listener.onItemEditClick(position);
            } else {
                listener.onItemDeleteClick(position);
            }
        });
    }

    /**
     * Entering the mode already shown goes back to the plain list.
     */
    public void updateMode(int mode) {
        // Example: updateMode(0) from -1 gives 0, and calling it again gives -1.
        this.mode = this.mode == mode ? -1 : mode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CycleShiftBean item) {
        // Names stored as "白班,夜班" read "白班 → 夜班", and the action row is shown only when mode is 0.
        helper.setText(R.id.tv_cycle_name, item.getName())
                .setText(R.id.tv_cycle_date, item.getStartTime() + " 至 " + item.getEndTime())
                .setText(R.id.tv_cycle_shifts, item.getScheduleNames().replace(",", " → "))
                .setGone(R.id.ll_cycle_actions, mode == 0)
                .addOnClickListener(R.id.tv_cycle_edit, R.id.tv_cycle_delete);
    }

    public interface OnItemClickListener {
        void onItemEditClick(int position);

        void onItemDeleteClick(int position);
    }
}
