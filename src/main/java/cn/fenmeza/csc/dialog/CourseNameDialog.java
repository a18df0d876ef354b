/*
 * Asks for a timetable name in a centered input dialog, taking its title and starting text from
 * newInstance through the fragment arguments. Confirm trims the text and rejects an empty result
 * with a toast. Otherwise it passes the name and this dialog to the optional listener and does not
 * dismiss, so closing on success is up to the listener. Cancel is wired through initButton with
 * cancelListener.
 */
package cn.fenmeza.csc.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import cn.fenmeza.csc.R;

import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.ViewHolder;

/**
 * Description: 输入课表名称；确定后由调用方决定是否关闭
 */
public class CourseNameDialog extends BaseNiceDialog {
    private OnTodoDialogClickListener itemOnClickedListener;

    public static CourseNameDialog newInstance(String title, String name) {
        CourseNameDialog dialog = new CourseNameDialog();
        dialog.setGravity(Gravity.CENTER);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("name", name);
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
        ((TextView) holder.getView(R.id.dialog_title)).setText(requireArguments().getString("title"));
        EditText input = (EditText) holder.getView(R.id.et_dialog_input);
        input.setHint("请输入课表名称");
        // The starting text is the name passed to newInstance; a null name leaves the field empty.
        input.setText(requireArguments().getString("name"));
        initButton(holder.getView(R.id.dialog_cancel), cancelListener);
        holder.getView(R.id.dialog_confirm).setOnClickListener(v -> {
            // Trimming comes first, so input of only spaces counts as empty and leading or
            // trailing spaces are never passed on.
            String name = input.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入课表名称");
                return;
            }
            if (itemOnClickedListener != null) {
                // Passing the dialog lets the listener either dismiss it or leave it open for
                // another try. The dialog stays open when no listener is set.
                itemOnClickedListener.onClick(name, this);
            }
        });
    }

    public BaseNiceDialog setItemOnClicked(OnTodoDialogClickListener itemOnClickedListener) {
        this.itemOnClickedListener = itemOnClickedListener;
        return this;
    }

    public interface OnTodoDialogClickListener {
        void onClick(String name, BaseNiceDialog dialog);
    }
}
