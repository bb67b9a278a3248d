/*
 * Watches connectivity broadcasts and reports three transitions to one listener: Wi-Fi to mobile,
 * mobile to Wi-Fi, and losing the connection. Each network is reduced to NONE, WIFI or MOBILE.
 * Each broadcast compares the new type with the remembered one, so only changes are reported.
 * Other changes, such as going from no network to either type, only update the remembered type.
 * startWatch and stopWatch may each be called repeatedly, as mWatching guards them.
 */
package com.alilibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化监听：WiFi 切到移动网络、移动网络切到 WiFi、断网
 */
public class NetWatchdog {

    private static final int NONE = 0;
    private static final int WIFI = 1;
    private static final int MOBILE = 2;

    private final Context mContext;
    private NetChangeListener mNetChangeListener;
    private int mLastType;
    private boolean mWatching;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = currentType();
            if (type != mLastType && mNetChangeListener != null) {
                if (type == NONE) {
                    mNetChangeListener.onNetDisconnected();
                } else if (type == MOBILE && mLastType == WIFI) {
                    mNetChangeListener.onWifiTo4G();
                } else if (type == WIFI && mLastType == MOBILE) {
                    mNetChangeListener.on4GToWifi();
                }
            }
            // Updated even without a listener or a matching callback, so the next broadcast is
            // compared with the real previous state.
            mLastType = type;
        }
    };

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public NetWatchdog(Context context) {
        // The application context is kept so the registered receiver does not hold on to an
        // activity.
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    public void startWatch() {
        if (mWatching) {
            return;
        }
        // Seeded before registering so the first broadcast is compared with the state at start
        // rather than with NONE.
        mLastType = currentType();
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mWatching = true;
    }

    public void stopWatch() {
        if (mWatching) {
            mContext.unregisterReceiver(mReceiver);
            mWatching = false;
        }
    }

    private int currentType() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Any connected type other than Wi-Fi, Ethernet included, counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
