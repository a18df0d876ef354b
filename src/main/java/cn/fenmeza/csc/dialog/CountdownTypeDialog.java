/*
 * Shows the TimeType list in a centered dialog and draws the type passed to newInstance as
 * selected. That type travels through the fragment arguments and is read back in convertView, not
 * kept in a field. Tapping a row reports that type to the listener set through setItemOnClicked,
 * if there is one, and dismisses the dialog. The cancel button is hidden, so the rows are the only
 * choice the dialog offers.
 */
package cn.fenmeza.csc.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.TimeType;

import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.ViewHolder;

/**
 * Description: 倒数日事件分类选择弹窗，当前分类高亮，选中后关闭
 */
public class CountdownTypeDialog extends BaseNiceDialog {
    private OnTypeClickListener itemOnClickedListener;

    public static CountdownTypeDialog newInstance(TimeType timeType) {
        CountdownTypeDialog dialog = new CountdownTypeDialog();
        dialog.setGravity(Gravity.CENTER);
        Bundle bundle = new Bundle();
        // TimeType has to be Serializable to be stored here. The fragment arguments are kept when
        // the fragment is recreated, which a plain field would not be.
        bundle.putSerializable("timeType", timeType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_type;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        viewHolder = holder;
        TimeType current = (TimeType) requireArguments().getSerializable("timeType");
        ((TextView) holder.getView(R.id.tv_dialog_title)).setText("事件分类");
        holder.getView(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        LinearLayout typesLayout = (LinearLayout) holder.getView(R.id.ll_dialog_types);
        // Each pass inflates a fresh row into typesLayout. Without attachToRoot, the row is added
        // explicitly at the end of the pass.
        for (TimeType type : TimeType.getTimeTypes()) {
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_choose_type, typesLayout, false);
            item.setText(type.getName());
            item.setSelected(type == current);
            item.setOnClickListener(v -> {
                // The listener is optional. Without one, a tap only closes the dialog.
                if (itemOnClickedListener != null) {
                    itemOnClickedListener.onClick(type);
                }
                dialog.dismiss();
            });
            typesLayout.addView(item);
        }
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    public BaseNiceDialog setItemOnClicked(OnTypeClickListener onTypeClickListener) {
        this.itemOnClickedListener = onTypeClickListener;
        return this;
    }

    public interface OnTypeClickListener {
        void onClick(TimeType type);
    }
}
