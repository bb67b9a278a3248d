package com.baselibrary.utils;

import android.util.Log;

/**
 * 日志管理 (the library's copy of com.veltera.baseim.utils.LogUtil, which it cannot depend on)
 */
public class LogUtil {

    public static boolean isDebug = false;//发版注意关闭

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }
}
