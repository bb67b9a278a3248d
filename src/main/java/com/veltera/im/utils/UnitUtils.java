/*
 * Converts between dp, sp and pixels with the display's density factors; dp conversions round to
 * the nearest int by adding 0.5 before truncating.
 */
package com.veltera.im.utils;

import android.content.Context;

public class UnitUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
