/*
 * The constructor starts the newest-version request; no method needs to be called afterwards. The
 * response's version name is checked against the installed one with isNewer. A newer version shows
 * a MyDialog whose confirm button opens the download URL with ACTION_VIEW. The manual flag decides
 * whether failures and "already latest" are shown to the user.
 */
package com.common.tang.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.common.tang.dialog.MyDialog;
import com.common.tang.net.MethodsRequest;
import com.common.tang.net.VersionVo;
import com.tang.project.bean.BaseEntity;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.MyUtils;
import com.thl.utils.PackageUtil;

/**
 * 检查更新：有新版本时弹窗；手动检查时，已是最新版本或请求失败也会提示
 */
public class UpdateHelper {

    public UpdateHelper(Context context, FragmentManager fragmentManager, boolean manual) {
        // The observer gets the context only for a manual check; automatic checks pass null.
        MethodsRequest.getNewestVersion(new BaseObserver<BaseEntity<VersionVo>>(manual ? context : null) {
            @Override
            public void onNext(BaseEntity<VersionVo> entity) {
                if (!MyUtils.isResponseSuccess(entity)) {
                    if (manual) {
                        MyUtils.showToast(context, context.getString(com.tang.v.R.string.net_response_invalid));
                    }
                    return;
                }
                VersionVo versionVo = entity.getData();
                // A version segment that is not an integer makes isNewer throw
                // NumberFormatException inside onNext.
                if (isNewer(versionVo.getVersionName(), PackageUtil.getInstance().getVersionName())) {
                    MyDialog.newInstance("发现新版本 V" + versionVo.getVersionName(), 0, versionVo.getContent())
                            .setCancel("以后再说", null)
                            .setConfirm("立即更新", v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionVo.getUrl()))))
                            .show(fragmentManager);
                } else if (manual) {
                    MyUtils.showToast(context, "当前已是最新版本");
                }
            }
        });
    }

    /**
     * 逐段比较 5.8.45 这样的版本名
     */
    private static boolean isNewer(String newest, String current) {
        String[] a = newest.split("\\.");
        String[] b = current.split("\\.");
        // Missing segments count as 0, so 5.8 equals 5.8.0. Segments compare as numbers: 5.8.45
        // against 5.8.5 compares 45 with 5 and returns true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal version names are not newer, so nothing is shown unless the check is manual.
        return false;
    }
}
