/*
 * Base for layout-driven DialogFragment dialogs. onCreateView inflates intLayoutId and passes a
 * ViewHolder to the subclass's convertView, and onStart places and sizes the window. The fluent
 * setters only store button text and listeners that convertView reads later, so they must be
 * called before the view is created, normally before show. initButton wires a view to run its
 * listener and then close the dialog.
 */
package com.common.tang.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tang.project.listener.OnDialogClickListener;

/**
 * 弹窗基类：加载 intLayoutId 的布局，交给 convertView 填充；按钮的文字与监听由 set 方法保存
 */
public abstract class BaseNiceDialog extends DialogFragment {
    protected ViewHolder viewHolder;
    protected Context mContext;
    protected String cancelText;
    protected String confirmText;
    protected OnDialogClickListener cancelListener;
    protected OnDialogClickListener confirmListener;
    protected OnDialogClickListener imgCancelListener;
    /**
     * By default the dialog is centred and a tap outside closes it.
     */
    private int gravity = Gravity.CENTER;
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, so it is already set by the time convertView runs.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog and its window exist; later setGravity or
        // setOutCancel calls take effect on the next start.
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // Width is 85% of the screen width, so 1080 px gives 918 px; the height is left
            // unchanged.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(params);
        }
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setCancel(OnDialogClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public BaseNiceDialog setCancel(String cancelText, OnDialogClickListener listener) {
        this.cancelText = cancelText;
        this.cancelListener = listener;
        return this;
    }

    public BaseNiceDialog setImgCancel(OnDialogClickListener listener) {
        this.imgCancelListener = listener;
        return this;
    }

    public BaseNiceDialog setConfirm(OnDialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public BaseNiceDialog setConfirm(String confirmText, OnDialogClickListener listener) {
        this.confirmText = confirmText;
        this.confirmListener = listener;
        return this;
    }

    /**
     * The button runs its listener, which may be null, then dismisses the dialog
     */
    protected void initButton(View button, OnDialogClickListener listener) {
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    public void show(FragmentManager manager) {
        // The simple class name becomes the fragment tag, so a MyDialog is shown under "MyDialog".
        show(manager, getClass().getSimpleName());
    }
}
