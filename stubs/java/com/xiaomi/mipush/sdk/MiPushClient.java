// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi MiPush SDK).
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Xiaomi's push service lives on the phone and the server; without them registration does nothing. */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
