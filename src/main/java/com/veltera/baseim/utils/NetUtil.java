/*
 * Reads the active network and reduces it to one of three int codes, -1 none, 0 mobile, 1 Wi-Fi;
 * getNetWork narrows this to connected or not.
 */
package com.veltera.baseim.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    public static boolean getNetWork(Context context) {
        return getNetWorkState(context) != NETWORK_NONE;
    }

    /**
     * NETWORK_NONE (-1), NETWORK_MOBILE (0) or NETWORK_WIFI (1).
     */
    public static int getNetWorkState(Context context) {
        // No active network, or one that is not yet connected, counts as none; every connected
        // type other than Wi-Fi is reported as mobile.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
