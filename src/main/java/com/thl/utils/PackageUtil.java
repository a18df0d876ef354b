/*
 * Eager singleton that returns the installed app's version name through blankj AppUtils.
 */
package com.thl.utils;

import com.blankj.utilcode.util.AppUtils;

public class PackageUtil {
    private static final PackageUtil INSTANCE = new PackageUtil();

    public static PackageUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 由包管理器读出的版本名
     */
    public String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
