/*
 * Small UI and account helpers: a highlighted toast, a one-button dialog, opening LoginActivity,
 * and refreshing the logged-in user from the server. A successful refresh updates
 * GlobalInfo.userInfo, saves it locally and posts the UserVo on the default EventBus for
 * registered pages.
 */
package com.common.tang.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.activity.LoginActivity;
import com.common.tang.dialog.MyDialog;
import com.common.tang.net.MethodsRequest;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.response.UserVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

import cn.fenmeza.csc.R;

public class MyCommonUtils {

    /**
     * 醒目的提示
     */
    public static void showToastHighLight(Context context, String msg) {
        ToastUtils.make().setBgColor(ColorUtils.getColor(R.color.colorAccent)).setTextColor(Color.WHITE).show(msg);
    }

    /**
     * 只有一句话和确定按钮的弹窗
     */
    public static void showCommonDialog(FragmentManager fragmentManager, String message) {
        // A null listener on the confirm button.
        MyDialog.newInstance(0, message).setConfirm("确定", null).show(fragmentManager);
    }

    public static void hintLogin(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 已登录时从服务器刷新用户信息与会员状态（启动时与支付后），并通知各页面
     */
    public static void getPersonalPermission(boolean isPaySuccess, Context context, int goodsId) {
        // When not logged in, no request is made and no event is posted.
        if (!MyUtils.isLogin()) {
            return;
        }
        MethodsRequest.getUserInfo(new BaseObserver<BaseEntity<UserVo>>() {
            @Override
            public void onNext(BaseEntity<UserVo> entity) {
                if (MyUtils.isResponseSuccess(entity)) {
                    // The global is set first so that saveUserToLocal and the EventBus subscribers
                    // both read the new user.
                    GlobalInfo.userInfo = entity.getData();
                    MyUtils.saveUserToLocal(context);
                    EventBus.getDefault().post(entity.getData());
                }
            }
        });
    }
}
