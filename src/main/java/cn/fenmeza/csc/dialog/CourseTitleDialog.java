/*
 * Lists timetable groups in a centered dialog, one row per GroupSubject, and marks the default
 * group with "（当前）". The list and the title go in through the fragment arguments in newInstance
 * and are read back in convertView. Tapping a row reports that group to the optional listener and
 * dismisses the dialog. The cancel button is wired to cancelListener.
 */
package cn.fenmeza.csc.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.GroupSubject;

import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 课程表列表，点击一项即选中并关闭
 */
public class CourseTitleDialog extends BaseNiceDialog {
    private OnTitleDialogClickListener itemOnClickedListener;

    public static CourseTitleDialog newInstance(List<GroupSubject> groupSubjects, String title) {
        CourseTitleDialog dialog = new CourseTitleDialog();
        dialog.setGravity(Gravity.CENTER);
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable list
        // and the caller's List type may not be one. GroupSubject itself must also be Serializable
        // for the arguments to be saved.
        bundle.putSerializable("groupSubjects", new ArrayList<>(groupSubjects));
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_course_title;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        viewHolder = holder;
        ((TextView) holder.getView(R.id.dialog_title)).setText(requireArguments().getString("title"));
        LinearLayout groups = (LinearLayout) holder.getView(R.id.ll_groups);
        // This cast is unchecked on the value stored by newInstance, which is why the method
        // suppresses the warning.
        for (GroupSubject groupSubject : (List<GroupSubject>) requireArguments().getSerializable("groupSubjects")) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_course_title, groups, false);
            // The suffix only marks the default group on screen; the listener still receives the
            // plain GroupSubject.
            item.setText(groupSubject.getGroupName() + (groupSubject.isDefault() ? "（当前）" : ""));
            item.setOnClickListener(v -> {
                if (itemOnClickedListener != null) {
                    itemOnClickedListener.onClick(groupSubject);
                }
                // The dialog dismisses after the listener returns, whether or not a listener was
                // set.
                dismiss();
            });
            groups.addView(item);
        }
        initButton(holder.getView(R.id.dialog_cancel), cancelListener);
    }

    public BaseNiceDialog setItemOnClicked(OnTitleDialogClickListener itemOnClickedListener) {
        this.itemOnClickedListener = itemOnClickedListener;
        return this;
    }

    public interface OnTitleDialogClickListener {
        void onClick(GroupSubject groupSubject);
    }
}
