/*
 * Stores calculator settings in the private preferences file named by FILE_NAME. put chooses the
 * typed writer from the value's runtime type, and get chooses the typed reader from the default's
 * type, so a key must be read back with a default of the same type it was written with.
 */
package com.lanvilor.calculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 计算器的本地设置，值的类型跟随默认值（String / Integer / Boolean）
 */
public class SPUtils {
    private static final String FILE_NAME = "calculator_data";

    /**
     * A value that is not a String, Integer or Boolean writes nothing, though apply still runs and
     * commits in the background.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getBoolean(key, (Boolean) defaultObject);
    }
}
