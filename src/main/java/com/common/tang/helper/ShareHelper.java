package com.common.tang.helper;

import android.content.Context;
import android.content.Intent;

import com.tang.project.bean.response.ConfigShareVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.utils.MyUtils;

/**
 * 用系统分享面板分享 GlobalInfo.configShareVo 的标题、内容与链接
 */
public class ShareHelper {
    private Context mContext;

    public ShareHelper(Context context) {
        this.mContext = context;
    }

    /**
     * The system share sheet takes text only, so the image flag and icon meant for a share panel
     * are not used.
     */
    public void showShareDialog(boolean shareImage, int iconRes) {
        ConfigShareVo shareVo = GlobalInfo.configShareVo;
        if (shareVo == null) {
            MyUtils.showToast(mContext, "暂时无法分享，请稍后重试");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareVo.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareVo.getContent() + "\n" + shareVo.getUrl());
        mContext.startActivity(Intent.createChooser(intent, "分享给好友"));
    }
}
