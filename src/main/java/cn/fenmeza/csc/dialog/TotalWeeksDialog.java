/*
 * Reads one whole number in a centered input dialog and accepts it only inside the inclusive range
 * min..max given to newInstance. The title, unit label, starting text and both bounds travel in
 * the fragment arguments. On confirm, a value in range goes to the optional listener and the
 * dialog dismisses. Anything else shows a toast naming the range and keeps the dialog open.
 */
package cn.fenmeza.csc.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import cn.fenmeza.csc.R;

import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.ViewHolder;

/**
 * Description: 输入 min 到 max 之间的整数（学期周数、每节课时长）
 */
public class TotalWeeksDialog extends BaseNiceDialog {
    private OnTotalWeeksClickListener itemOnClickedListener;

    public static TotalWeeksDialog newInstance(String title, String value, int min, int max, String unit) {
        TotalWeeksDialog dialog = new TotalWeeksDialog();
        dialog.setGravity(Gravity.CENTER);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("value", value);
        bundle.putInt("min", min);
        bundle.putInt("max", max);
        bundle.putString("unit", unit);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_course_input;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        viewHolder = holder;
        Bundle arg = requireArguments();
        int min = arg.getInt("min");
        int max = arg.getInt("max");
        ((TextView) holder.getView(R.id.dialog_title)).setText(arg.getString("title"));
        ((TextView) holder.getView(R.id.tv_dialog_unit)).setText(arg.getString("unit"));
        EditText input = (EditText) holder.getView(R.id.et_dialog_input);
        // Number input without the signed flag makes the keyboard offer digits only.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The hint shows the range, for example "1-30".
        input.setHint(min + "-" + max);
        input.setText(arg.getString("value"));
        initButton(holder.getView(R.id.dialog_cancel), cancelListener);
        holder.getView(R.id.dialog_confirm).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Allowing at most nine digits keeps parseInt within int range, since 999999999 is
            // below 2^31 − 1. Empty or longer text becomes -1, which the range check rejects
            // whenever min is 0 or more. With min 1 and max 30, "25" passes, while "0" and "" both
            // show the toast.
            int value = text.isEmpty() || text.length() > 9 ? -1 : Integer.parseInt(text);
            if (value < min || value > max) {
                ToastUtils.showShort("请输入" + min + "-" + max + "之间的数字");
                return;
            }
            if (itemOnClickedListener != null) {
                itemOnClickedListener.onClick(value);
            }
            // The dialog dismisses only after a value in range has been reported.
            dismiss();
        });
    }

    public BaseNiceDialog setItemOnClicked(OnTotalWeeksClickListener itemOnClickedListener) {
        this.itemOnClickedListener = itemOnClickedListener;
        return this;
    }

    public interface OnTotalWeeksClickListener {
        void onClick(int value);
    }
}
