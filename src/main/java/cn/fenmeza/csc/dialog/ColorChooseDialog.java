/*
 * Shows every color in MyConstant.colors as a five-column grid and reports the one tapped. A tap
 * stores the color, passes it to the listener set through setItemOnClicked and closes the dialog,
 * while the cancel text closes it without reporting. The listener is read at tap time, so with
 * none set a tap only closes the dialog.
 */
package cn.fenmeza.csc.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.ColorChooseAdapter;

import com.common.tang.config.MyConstant;
import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.ViewHolder;
import com.tang.project.listener.OnDialogClickListener;

import java.util.Arrays;

/**
 * Description:颜色选择对话框
 */
public class ColorChooseDialog extends BaseNiceDialog {
    private OnDialogClickListener cancelImgListener; // 图片按钮点击监听器
    private OnColorDialogClickListener itemOnClickedListener; // item点击监听器
    /**
     * Starts as the first palette color and is replaced by each tap; initRecyclerView uses it to
     * pick the highlighted cell.
     */
    private int color = MyConstant.colors[0];
    private ColorChooseAdapter adapter;

    public static ColorChooseDialog newInstance() {
        ColorChooseDialog colorChooseDialog = new ColorChooseDialog();
        colorChooseDialog.setGravity(Gravity.CENTER);
        return colorChooseDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_color;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        viewHolder = holder;
        initialCancelButton(dialog);
        initRecyclerView(dialog);
    }


    private void initialCancelButton(BaseNiceDialog dialog) {
        TextView cancelButton = (TextView) viewHolder.getView(R.id.tv_my_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void initRecyclerView(BaseNiceDialog dialog) {
        // Linear search for the current color's index, left at 0 when nothing matches; with the
        // starting value it finds index 0.
        int selectFlag = 0;
        for (int i = 0; i < MyConstant.colors.length; i++) {
            if (color == MyConstant.colors[i]) {
                selectFlag = i;
                break;
            }
        }
        adapter = new ColorChooseAdapter(new ColorChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position indexes the same array that fills the grid, so position 3
                // yields MyConstant.colors[3].
                color = MyConstant.colors[position];
                if (itemOnClickedListener != null) {
                    itemOnClickedListener.onClick(MyConstant.colors[position]);
                }
                dialog.dismiss();
            }
        }, selectFlag);
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // The cells follow the array order, which matches the positions used by the click handler.
        adapter.replaceData(Arrays.asList(MyConstant.colors));
    }


    /**
     * These four setters store nothing and return null; setImgCancel and setItemOnClicked keep
     * their listener and return the dialog.
     */
    public BaseNiceDialog setCancel(OnDialogClickListener onDialogClickListener) {
        return null;
    }

    public BaseNiceDialog setCancel(String cancelText, OnDialogClickListener onDialogClickListener) {
        return null;
    }

    public BaseNiceDialog setConfirm(OnDialogClickListener onDialogClickListener) {
        return null;
    }

    public BaseNiceDialog setConfirm(String confirmText, OnDialogClickListener onDialogClickListener) {
        return null;
    }

    public BaseNiceDialog setImgCancel(OnDialogClickListener cancelImgListener) {
        this.cancelImgListener = cancelImgListener;
        return this;
    }

    /**
     * The callback receives the chosen color value before the dialog is dismissed.
     */
    public BaseNiceDialog setItemOnClicked(OnColorDialogClickListener onDialogClickListener) {
        this.itemOnClickedListener = onDialogClickListener;
        return this;
    }

    public interface OnColorDialogClickListener {
        void onClick(int color);
    }

}
