/*
 * Constant build values: application ID, release build type, debug flag, and version code and
 * name.
 */
package com.lanvilor.calculator.data;

@Deprecated
public class ConfigApp {
    public static final String APPLICATION_ID = "cn.fenmeza.csc";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 45;
    public static final String VERSION_NAME = "5.8.45";
}
