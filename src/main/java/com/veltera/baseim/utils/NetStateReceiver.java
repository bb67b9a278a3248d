package com.veltera.baseim.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltera.baseim.model.UniteUpdateDataModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered at run time for ConnectivityManager.CONNECTIVITY_ACTION: posts the new state as
 * "NETWORK_NONE", "NETWORK_WIFI" or "NETWORK_MOBILE", on which ImApplication stops or restarts
 * the chat socket and the call service.
 */
public class NetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = NetUtil.getNetWorkState(context);
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey(state == NetUtil.NETWORK_NONE ? "NETWORK_NONE" : state == NetUtil.NETWORK_WIFI ? "NETWORK_WIFI" : "NETWORK_MOBILE");
        EventBus.getDefault().post(model);
    }
}
