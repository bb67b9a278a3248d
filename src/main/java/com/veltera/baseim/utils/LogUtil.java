/*
 * Thin wrappers over android.util.Log for the verbose, debug, info, warn and error levels, each
 * with and without a Throwable. Every wrapper checks the shared isDebug flag first and drops the
 * message when it is false, so nothing reaches logcat unless code sets the flag.
 */
package com.veltera.baseim.utils;

import android.util.Log;

/**
 * 日志管理
 *
 */
public class LogUtil {
    /**
     * Read on each call rather than cached, so changing it at runtime takes effect on the next log
     * call; it starts false.
     */
    public static boolean isDebug = false;//发版注意关闭

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.v(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.e(tag, msg, tr);
        }
    }

}
