/*
 * Typed get and set over blankj's default preference store, choosing the reader from the requested
 * class and the writer from the value's runtime type.
 */
package com.thl.commonframe.config;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * 本地配置；缺少的键按类型给 0、false 或 ""
 */
public class PreferenceConfig {
    @SuppressWarnings("unchecked")
    public static <T> T getKeyValue(String key, Class<T> type) {
        Object value;
        if (type == Integer.class) {
            value = SPStaticUtils.getInt(key, 0);
        } else if (type == Long.class) {
            value = SPStaticUtils.getLong(key, 0L);
        } else if (type == Float.class) {
            value = SPStaticUtils.getFloat(key, 0f);
        } else if (type == Boolean.class) {
            value = SPStaticUtils.getBoolean(key, false);
        } else {
            value = SPStaticUtils.getString(key, "");
        }
        return (T) value;
    }

    public static void setKeyValue(String key, Object value) {
        if (value instanceof Integer) {
            SPStaticUtils.put(key, (Integer) value);
        } else if (value instanceof Long) {
            SPStaticUtils.put(key, (Long) value);
        } else if (value instanceof Float) {
            SPStaticUtils.put(key, (Float) value);
        } else if (value instanceof Boolean) {
            SPStaticUtils.put(key, (Boolean) value);
        } else {
            // Any other type is stored as text, so a Double 3.5 becomes "3.5" and must be read
            // back with String.class.
            SPStaticUtils.put(key, String.valueOf(value));
        }
    }
}
