/*
 * Holds a mutable static app key string, empty by default.
 */
package com.thl.framework;

public class ConstantConfig {
    public static String UMengAppKey = "";
}
