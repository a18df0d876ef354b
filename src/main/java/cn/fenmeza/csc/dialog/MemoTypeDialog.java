/*
 * Offers a fixed set of memo categories in a centered dialog and reports the tapped one as a
 * string. The current category goes in as a fragment argument, and its row is drawn selected. Each
 * tap calls the optional listener with the category text and dismisses the dialog. The cancel
 * button takes its label from cancelText and its action from cancelListener.
 */
package cn.fenmeza.csc.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenmeza.csc.R;

import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.ViewHolder;

/**
 * Description: 备忘分类选择弹窗，当前分类高亮，选中后关闭
 */
public class MemoTypeDialog extends BaseNiceDialog {
    /**
     * This array fixes the row order. The strings themselves are what the listener receives and
     * what the current category is matched against, so a current value not in this array
     * highlights nothing.
     */
    private static final String[] TYPES = {"生活", "工作", "学习", "健康", "其他"};
    private OnMemoTypeClickListener itemOnClickedListener;

    public static MemoTypeDialog newInstance(String type) {
        MemoTypeDialog dialog = new MemoTypeDialog();
        dialog.setGravity(Gravity.CENTER);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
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
        String current = requireArguments().getString("type");
        ((TextView) holder.getView(R.id.tv_dialog_title)).setText("备忘分类");
        TextView cancelTv = (TextView) holder.getView(R.id.tv_dialog_cancel);
        cancelTv.setText(cancelText);
        initButton(cancelTv, cancelListener);
        LinearLayout typesLayout = (LinearLayout) holder.getView(R.id.ll_dialog_types);
        for (String type : TYPES) {
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_choose_type, typesLayout, false);
            item.setText(type);
            // equals is called on the array entry, so a null current category selects no row
            // instead of failing.
            item.setSelected(type.equals(current));
            item.setOnClickListener(v -> {
                if (itemOnClickedListener != null) {
                    itemOnClickedListener.onClick(type);
                }
                dialog.dismiss();
            });
            typesLayout.addView(item);
        }
    }

    public BaseNiceDialog setItemOnClicked(OnMemoTypeClickListener onMemoTypeClickListener) {
        this.itemOnClickedListener = onMemoTypeClickListener;
        return this;
    }

    public interface OnMemoTypeClickListener {
        void onClick(String type);
    }
}
