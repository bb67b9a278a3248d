/*
 * Adds short-duration and string-resource toasts to the inherited long-text one; each resolves the
 * resource through the context and passes the chosen duration to show.
 */
package com.veltera.baseim.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * com.baselibrary.utils.ToastUtils (showLong(Context, String)) plus the short and resource forms.
 */
public class ToastUtils extends com.baselibrary.utils.ToastUtils {

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }
}
