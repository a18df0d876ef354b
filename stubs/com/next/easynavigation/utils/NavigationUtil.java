/* Stand-in for EasyNavigation's NavigationUtil: unit conversion (written from its callers in this app). */
package com.next.easynavigation.utils;

import android.content.Context;
import android.util.TypedValue;

public class NavigationUtil {
    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
