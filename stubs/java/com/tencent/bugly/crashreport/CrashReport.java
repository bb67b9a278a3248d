// Stand-in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly crash-report SDK).
package com.tencent.bugly.crashreport;

import android.content.Context;

/** Crash reports go to Tencent's service; the stand-in keeps the default crash handler. */
public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
