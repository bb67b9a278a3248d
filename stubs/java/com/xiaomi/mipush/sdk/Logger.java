// Stand-in for com.xiaomi.mipush.sdk.Logger (Xiaomi MiPush SDK).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    /** Where the push SDK writes its log; the stand-in has nothing to log. */
    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
