/*
 * Lists timetables by group name, marking the default one with "（当前）". Taps on the look, edit and
 * delete buttons go to the listener.
 */
package cn.fenmeza.csc.adapter;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.GroupSubject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 课程表列表：查看、重命名、删除
 */
public class ManagerCourseAdapter extends BaseQuickAdapter<GroupSubject, BaseViewHolder> {
    private IItemOnClickedListener itemOnClickedListener;

    public ManagerCourseAdapter(IItemOnClickedListener itemOnClickedListener) {
        super(R.layout.item_manager_course);
        this.itemOnClickedListener = itemOnClickedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSubject item) {
        // The suffix is added only for the default group; other names show unchanged.
        helper.setText(R.id.tv_group_name, item.getGroupName() + (item.isDefault() ? "（当前）" : ""));
        // Each button reads the layout position when the tap happens, not when the row was bound,
        // so it gives the row's position at that moment.
        helper.getView(R.id.tv_look).setOnClickListener(v -> itemOnClickedListener.onLookClick(helper.getLayoutPosition()));
        helper.getView(R.id.tv_edit).setOnClickListener(v -> itemOnClickedListener.onEditClick(helper.getLayoutPosition()));
        helper.getView(R.id.tv_delete).setOnClickListener(v -> itemOnClickedListener.onDeleteClick(helper.getLayoutPosition()));
    }

    public interface IItemOnClickedListener {
        void onDeleteClick(int position);

        void onEditClick(int position);

        void onLookClick(int position);
    }
}
