package com.veltera.im.utils;

import android.content.Context;

/**
 * Another name for AndroidBug5497Workaround (same fix, used by TestMainActivity).
 */
public class AndroidAdjustResizeBugFix {

    public static void assistActivity(Context activity) {
        AndroidBug5497Workaround.assistActivity(activity);
    }
}
