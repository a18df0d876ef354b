/*
 * Lists courses on their own colours. Outside selection mode a tap only reports the position.
 * Inside it, a tap toggles the course in the checked set and reports the new tick state. showCheck
 * switches between the modes and rebinds every row.
 */
package cn.fenmeza.csc.adapter;

import android.widget.CheckBox;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.MySubject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * 课程列表，每门课显示为它的颜色；选择模式下点击勾选课程
 */
public class CourseColorAdapter extends BaseQuickAdapter<MySubject, BaseViewHolder> {
    private IItemOnClickedListener itemOnClickedListener;
    private boolean isShowCheck;
    /**
     * Membership goes through MySubject.equals, which compares ids only, so a course is found even
     * when the list holds a different object with the same id.
     */
    private Set<MySubject> checked = new HashSet<>();

    public CourseColorAdapter(IItemOnClickedListener itemOnClickedListener) {
        super(R.layout.item_course_color);
        this.itemOnClickedListener = itemOnClickedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySubject item) {
        CheckBox checkBox = helper.getView(R.id.cb_check);
        helper.setText(R.id.tv_course_name, item.getName())
                .setBackgroundColor(R.id.ll_course, item.getColorRandom())
                .setGone(R.id.cb_check, isShowCheck);
        checkBox.setChecked(checked.contains(item));
        helper.itemView.setOnClickListener(v -> {
            if (!isShowCheck) {
                itemOnClickedListener.onItemClick(helper.getLayoutPosition());
                return;
            }
            // remove returns false when the course was not ticked, so one call both unticks a
            // ticked course and decides to tick an unticked one.
            if (!checked.remove(item)) {
                checked.add(item);
            }
            checkBox.setChecked(checked.contains(item));
            itemOnClickedListener.onCheckClick(helper.getLayoutPosition(), checkBox.isChecked());
        });
    }

    /**
     * 进入或退出选择模式，退出时清空勾选
     */
    public void showCheck(boolean isShowCheck) {
        this.isShowCheck = isShowCheck;
        if (!isShowCheck) {
            checked.clear();
        }
        // Rebinds all rows so the checkboxes appear or disappear and drop any old ticks.
        notifyDataSetChanged();
    }

    public interface IItemOnClickedListener {
        void onItemClick(int position);

        void onCheckClick(int position, boolean isChecked);
    }
}
