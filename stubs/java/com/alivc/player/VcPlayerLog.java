// Stand-in for com.alivc.player.VcPlayerLog (legacy Aliyun AliVc player SDK).
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
