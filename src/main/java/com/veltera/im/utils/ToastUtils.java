package com.veltera.im.utils;

import com.veltera.im.application.ImApplication;

/**
 * baseim's ToastUtils (showShort, showLong, safe from any thread) plus a short toast on the
 * application context.
 */
public class ToastUtils extends com.veltera.baseim.utils.ToastUtils {

    public static void show(String msg) {
        showShort(ImApplication.mContext, msg);
    }
}
