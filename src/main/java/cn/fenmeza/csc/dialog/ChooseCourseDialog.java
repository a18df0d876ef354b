/*
 * Lets the user pick the teaching weeks of a course, starting from the MySubject passed through
 * the fragment arguments. convertView reads the total week count, wires the cancel button, builds
 * the week grid from the layout's TextViews and then wires the confirm button. Each week cell
 * toggles its own selected state, while the all, single and double buttons rewrite every shown
 * cell at once. On confirm the selected cells become 1-based week numbers for the course listener,
 * the inherited confirm listener runs and the dialog closes. The cancel text and listener must be
 * set before the view is built, since convertView reads them.
 */
package cn.fenmeza.csc.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.bean.MySubject;

import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.ViewHolder;
import com.tang.project.listener.OnDialogClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 课程周次选择弹窗
 */
public class ChooseCourseDialog extends BaseNiceDialog {
    private String cancelText;
    private OnDialogClickListener cancelListener; // 取消按钮点击监听器
    private OnDialogClickListener cancelImgListener; // 图片按钮点击监听器
    private OnCourseDialogClickListener itemOnClickedListener; // item点击监听器
    private MySubject mySubject;
    /**
     * Number of week cells in use: 30 unless a default GroupSubject exists, whose total weeks then
     * replace it.
     */
    private int maxWeek = 30;
    private RadioButton mBtnWeekAll, mBtnWeekSingle, mBtnWeekDouble;
    /**
     * Week cells in layout order, so the cell at index i stands for week i + 1; initWeekSelect
     * fills it and the confirm handler reads it.
     */
    private List<View> mAllWeekTextView;

    /**
     * Puts the subject in the arguments bundle so that onCreate can read it back.
     */
    public static ChooseCourseDialog newInstance(MySubject mySubject) {
        ChooseCourseDialog chooseCourseDialog = new ChooseCourseDialog();
        chooseCourseDialog.setGravity(Gravity.CENTER);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mySubject", mySubject);
        chooseCourseDialog.setArguments(bundle);
        return chooseCourseDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgumentsFromBundle();
    }

    /**
     * 获取传参
     */
    private void getArgumentsFromBundle() {
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }
        mySubject = (MySubject) arg.getSerializable("mySubject");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_course;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // maxWeek is fixed here before initWeekSelect runs, because that method and the later
        // click handlers use it to decide how many cells are shown and read.
        viewHolder = holder;
        GroupSubject groupSubject = GroupSubject.getDefault();
        if (groupSubject != null) {
            maxWeek = groupSubject.getTotalWeeks();
        }
        initialCancelButton(dialog);
        initWeekSelect(mySubject.getWeekList());
        initialSureButton(dialog);
    }

    private void initialSureButton(BaseNiceDialog dialog) {
        Button sureButton = (Button) viewHolder.getView(R.id.btn_my_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickedListener != null) {
                    List<Integer> weekList = new ArrayList<>();
                    // Only the first maxWeek cells count; e.g. with maxWeek 20 and cells 0 and 2
                    // selected, the listener gets [1, 3].
                    for (int i = 0; i < maxWeek; i++) {
                        if (mAllWeekTextView.get(i).isSelected()) {
                            weekList.add(i + 1);
                        }
                    }
                    itemOnClickedListener.onClick(weekList);
                }
                // The listener from setConfirm runs after the week list is delivered, and the
                // dialog is dismissed whether or not either listener is set.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    private void initialCancelButton(BaseNiceDialog dialog) {
        Button cancelButton = (Button) viewHolder.getView(R.id.btn_my_cancel);
        // With neither text nor listener the left button area is hidden; the button still gets a
        // plain dismiss handler, which is what acts if the container lookup returns null and the
        // button stays shown.
        if (TextUtils.isEmpty(cancelText) && cancelListener == null) {
            // 隐藏取消按钮
            LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.ll_left_btn);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            // Taken when either text or a listener is set; the listener runs before the dismiss.
            cancelButton.setVisibility(View.VISIBLE); // 显示出来
            cancelButton.setText(cancelText);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 设置周次可见性和事件
     *
     * @param selectedWeek 选中周次
     */
    private void initWeekSelect(List<Integer> selectedWeek) {
        // Shared by every in-range week cell: each tap flips only that cell's selected state.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        };
        mBtnWeekAll = (RadioButton) viewHolder.getView(R.id.btn_week_all);
        mBtnWeekSingle = (RadioButton) viewHolder.getView(R.id.btn_week_single);
        mBtnWeekDouble = (RadioButton) viewHolder.getView(R.id.btn_week_double);
        ViewGroup linearWeekContainer = (ViewGroup) viewHolder.getView(R.id.layout_week_container);
        // The all-weeks preset starts checked even when the subject carries a partial week list.
        mBtnWeekAll.setChecked(true);
        mAllWeekTextView = getAllChildViews(linearWeekContainer);
        // Cells past maxWeek become INVISIBLE rather than GONE, so they keep their space and the
        // grid shape; with maxWeek 18 and 30 cells, indexes 18 to 29 are hidden.
        for (int i = 0; i < mAllWeekTextView.size(); i++)
            //按最大周数设置可见性
            if (i < maxWeek) {
                mAllWeekTextView.get(i).setVisibility(View.VISIBLE);
            } else {
                mAllWeekTextView.get(i).setVisibility(View.INVISIBLE);
            }
        // A null or empty week list is treated as every week, so all in-range cells start
        // selected.
        if (selectedWeek == null || selectedWeek.isEmpty()) {
            for (int i = 0; i < maxWeek; i++) {
                mAllWeekTextView.get(i).setSelected(true);
                mAllWeekTextView.get(i).setOnClickListener(onClickListener);
            }
        } else {
            for (int i = 0; i < maxWeek; i++) {
                mAllWeekTextView.get(i).setOnClickListener(onClickListener);
            }
            // Week numbers outside 1..maxWeek are skipped, so a stored week 25 with maxWeek 20 is
            // ignored instead of selecting a hidden cell.
            for (Integer week : selectedWeek) {
                if (week <= maxWeek && week >= 1) {
                    mAllWeekTextView.get(week - 1).setSelected(true);
                }
            }
        }

        // Each preset clears the other two radio buttons by hand, then overwrites the selection of
        // every in-range cell and discards earlier single taps.
        mBtnWeekAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnWeekAll.setChecked(true);
                mBtnWeekSingle.setChecked(false);
                mBtnWeekDouble.setChecked(false);
                for (int i = 0; i < maxWeek; i++) {
                    mAllWeekTextView.get(i).setSelected(true);
                }
            }
        });
        mBtnWeekSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnWeekAll.setChecked(false);
                mBtnWeekSingle.setChecked(true);
                mBtnWeekDouble.setChecked(false);
                // Index i is week i + 1, so i % 2 == 0 selects weeks 1, 3, 5 and so on.
                for (int i = 0; i < maxWeek; i++) {
                    mAllWeekTextView.get(i).setSelected(i % 2 == 0);
                }
            }
        });
        mBtnWeekDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnWeekAll.setChecked(false);
                mBtnWeekSingle.setChecked(false);
                mBtnWeekDouble.setChecked(true);
                // i % 2 == 1 selects weeks 2, 4, 6 and so on.
                for (int i = 0; i < maxWeek; i++) {
                    mAllWeekTextView.get(i).setSelected(i % 2 == 1);
                }
            }
        });
    }

    /**
     * 获取所有TextView子View
     *
     * @param v 起始View
     * @return 其中的TextView列表
     */
    private List<View> getAllChildViews(View v) {
        // Depth-first walk in child order, so the list order matches the layout order that the
        // week indexes rely on; groups that are not TextViews are only descended into.
        List<View> allChildren = new ArrayList<>();
        if (v instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) v;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewChild = vp.getChildAt(i);
                if (viewChild instanceof TextView) {
                    allChildren.add(viewChild);
                }
                // A TextView is not a ViewGroup, so recursing into it adds nothing and each
                // TextView appears once.
                allChildren.addAll(getAllChildViews(viewChild));
            }
        }
        return allChildren;
    }


    /**
     * The cancel setters only store values; they take effect when convertView builds the button.
     */
    @Override
    public BaseNiceDialog setCancel(OnDialogClickListener onDialogClickListener) {
        this.cancelListener = onDialogClickListener;
        return this;
    }

    @Override
    public BaseNiceDialog setCancel(String cancelText, OnDialogClickListener onDialogClickListener) {
        this.cancelText = cancelText;
        this.cancelListener = onDialogClickListener;
        return this;
    }

    @Override
    public BaseNiceDialog setImgCancel(OnDialogClickListener cancelImgListener) {
        this.cancelImgListener = cancelImgListener;
        return this;
    }
    public BaseNiceDialog setConfirm(OnDialogClickListener onDialogClickListener) {
        this.confirmListener = onDialogClickListener;
        return this;
    }

    /**
     * Passes straight to the base implementation, while the one-argument form writes
     * confirmListener here.
     */
    public BaseNiceDialog setConfirm(String confirmText, OnDialogClickListener onDialogClickListener) {
        return super.setConfirm(confirmText, onDialogClickListener);
    }

    /**
     * This listener receives the 1-based week list built in the confirm handler.
     */
    public BaseNiceDialog setItemOnClicked(OnCourseDialogClickListener onDialogClickListener) {
        this.itemOnClickedListener = onDialogClickListener;
        return this;
    }

    public interface OnCourseDialogClickListener {
        void onClick(List<Integer> weekList);
    }

}
