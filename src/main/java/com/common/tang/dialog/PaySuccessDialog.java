/*
 * Payment-success dialog that reuses MyDialog's layout and argument handling unchanged.
 */
package com.common.tang.dialog;

/**
 * 支付成功弹窗
 */
public class PaySuccessDialog extends MyDialog {

    public static PaySuccessDialog newInstance(String title, int imgRes, String content) {
        return withArguments(new PaySuccessDialog(), title, imgRes, content);
    }
}
