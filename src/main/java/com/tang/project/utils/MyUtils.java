/*
 * Static glue over blankj's SPStaticUtils store and GlobalInfo. The login, profile, video-count
 * and pay flags live under preference keys, while the VIP check also reads the in-memory user. The
 * class also saves the user as JSON, supplies ids for requests, checks reply codes, shows toasts
 * and starts activities.
 */
package com.tang.project.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tang.project.bean.BaseEntity;
import com.tang.project.config.GlobalInfo;

import java.util.Calendar;

public class MyUtils {
    /**
     * 支付成功后写入（VipUpdateDialog.paySuccess）
     */
    private static final String KEY_VIP = "isVip";
    private static final String KEY_LOGIN = "isLogin";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_HEADER_IMAGE = "header_image_path";
    private static final String KEY_LOGIN_INFO = "login_info";
    private static final String KEY_VIDEO_NUM = "video_num";

    /**
     * 已支付成功，或登录用户是未过期的会员
     */
    public static boolean isVip() {
        // A stored pay flag grants VIP on its own, before any login or expiry check runs.
        if (SPStaticUtils.getBoolean(KEY_VIP)) {
            return true;
        }
        // isExpired reads GlobalInfo.userInfo directly, so the null test must stay ahead of it in
        // this chain.
        return isLogin() && GlobalInfo.userInfo != null && GlobalInfo.userInfo.getVip() > 0 && !isExpired();
    }

    /**
     * 会员到期日已过去（没有到期日也算过期）
     */
    public static boolean isExpired() {
        String expireDate = GlobalInfo.userInfo.getVipExpireDate();
        if (TextUtils.isEmpty(expireDate)) {
            return true;
        }
        Calendar expire = Calendar.getInstance();
        expire.setTime(DateUtils.getDate(expireDate));
        // The parsed day starts at midnight, so adding one day keeps the member valid through the
        // whole expiry day: with an expiry of today, the result is still after now, so the member
        // is not expired.
        expire.add(Calendar.DAY_OF_MONTH, 1);
        return !expire.after(Calendar.getInstance());
    }

    public static boolean isLogin() {
        return SPStaticUtils.getBoolean(KEY_LOGIN);
    }

    public static void setLoginFlag(boolean login) {
        SPStaticUtils.put(KEY_LOGIN, login);
    }

    public static String getNickName() {
        return SPStaticUtils.getString(KEY_NICK_NAME);
    }

    public static void setNickName(String nickName) {
        SPStaticUtils.put(KEY_NICK_NAME, nickName);
    }

    public static String getHeaderImagePath() {
        return SPStaticUtils.getString(KEY_HEADER_IMAGE);
    }

    public static void setHeaderImagePath(String path) {
        SPStaticUtils.put(KEY_HEADER_IMAGE, path);
    }

    /**
     * 保存当前用户信息，启动时由 MyApplication 读回
     */
    public static void saveUserToLocal(Context context) {
        // A null user is stored as an empty string instead of JSON.
        SPStaticUtils.put(KEY_LOGIN_INFO, GlobalInfo.userInfo == null ? "" : GsonUtils.toJson(GlobalInfo.userInfo));
    }

    public static String getUserId(Context context) {
        // Returns an empty string when no user or no user id is set.
        return GlobalInfo.userInfo == null || GlobalInfo.userInfo.getUserId() == null ? "" : GlobalInfo.userInfo.getUserId();
    }

    public static String getDeviceId(Context context) {
        // Reads the platform ANDROID_ID value from the secure settings provider.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 剩余的看视频解锁次数
     */
    public static int getVideoNum() {
        return SPStaticUtils.getInt(KEY_VIDEO_NUM, 0);
    }

    public static void reduceVideoNum() {
        // Reads the count and writes it back one lower with no floor, so starting from 0 it stores
        // -1.
        SPStaticUtils.put(KEY_VIDEO_NUM, getVideoNum() - 1);
    }

    public static boolean isResponseSuccess(BaseEntity<?> baseEntity) {
        // A null reply counts as a failure instead of throwing.
        return baseEntity != null && baseEntity.getCode() == BaseEntity.SUCCESS;
    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Extras are added to the intent only when a bundle is given.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
