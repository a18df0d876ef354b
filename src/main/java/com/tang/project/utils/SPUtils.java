/*
 * Removes one key from the default blankj preference store, the same store MyUtils uses.
 */
package com.tang.project.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * 与 MyUtils 共用同一份本地存储
 */
public class SPUtils {
    public static void remove(Context context, String key) {
        SPStaticUtils.remove(key);
    }
}
