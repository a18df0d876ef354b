/*
 * Membership prompt: a MyDialog with no title, showing only an image and content.
 */
package com.common.tang.dialog;

/**
 * 会员功能提示弹窗
 */
public class VipDialog extends MyDialog {

    public static VipDialog newInstance(int imgRes, String content) {
        return withArguments(new VipDialog(), "", imgRes, content);
    }
}
