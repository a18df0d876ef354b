/*
 * General dialog built on BaseNiceDialog. The factory methods store the title, image and content
 * in the fragment arguments, and convertView fills the layout from them together with the button
 * text and listeners set on the base class. withArguments lets subclasses create themselves with
 * the same arguments. An optional listener runs whenever the dialog is dismissed.
 */
package com.common.tang.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.listener.OnDismissClickListener;

import cn.fenmeza.csc.R;

/**
 * 图片、标题、内容与两个按钮的通用弹窗；按钮先执行监听（可为空）再关闭弹窗
 */
public class MyDialog extends BaseNiceDialog {
    private OnDismissClickListener dismissListener;

    public static MyDialog newInstance(int imgRes, String content) {
        return newInstance("", imgRes, content);
    }

    public static MyDialog newInstance(String title, int imgRes, String content) {
        return withArguments(new MyDialog(), title, imgRes, content);
    }

    static <T extends MyDialog> T withArguments(T dialog, String title, int imgRes, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("imgRes", imgRes);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_my;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        viewHolder = holder;
        Bundle arg = requireArguments();
        ImageView img = (ImageView) holder.getView(R.id.dialog_img);
        int imgRes = arg.getInt("imgRes");
        // An image id of 0 hides the image view.
        img.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
        if (imgRes != 0) {
            img.setImageResource(imgRes);
        }
        TextView title = (TextView) holder.getView(R.id.dialog_title);
        title.setText(arg.getString("title"));
        // A null or empty title, which the two-argument factory passes, hides the title view.
        title.setVisibility(TextUtils.isEmpty(title.getText()) ? View.GONE : View.VISIBLE);
        ((TextView) holder.getView(R.id.dialog_content)).setText(arg.getString("content"));
        initButton((TextView) holder.getView(R.id.dialog_cancel), cancelText, cancelListener);
        initButton((TextView) holder.getView(R.id.dialog_confirm), confirmText, confirmListener);
    }

    private void initButton(TextView button, String text, OnDialogClickListener listener) {
        // A button is shown only when its text was set, which happens only through the
        // two-argument setCancel and setConfirm; a null text hides it.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        initButton(button, listener);
    }

    public MyDialog setDismiss(OnDismissClickListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs after every dismissal, including the one that follows a button click.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onClick();
        }
    }
}
