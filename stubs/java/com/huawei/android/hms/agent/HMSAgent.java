// Stand-in for com.huawei.android.hms.agent.HMSAgent (Huawei HMS push agent).
package com.huawei.android.hms.agent;

import android.app.Application;

/** Huawei Mobile Services are a phone service; the stand-in only accepts the init. */
public class HMSAgent {
    public static boolean init(Application app) {
        return true;
    }
}
