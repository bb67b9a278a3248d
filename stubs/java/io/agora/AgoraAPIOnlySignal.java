// Stand-in for io.agora.AgoraAPIOnlySignal (Agora signalling SDK).
package io.agora;

import android.content.Context;

/**
 * The signalling client (login, instant messages, invokes). It talks to Agora's servers only, so
 * the stand-in accepts the calls and never raises a callback: no login succeeds, no message
 * arrives.
 */
public class AgoraAPIOnlySignal {
    private static AgoraAPIOnlySignal sInstance;

    private AgoraAPIOnlySignal() {
    }

    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new AgoraAPIOnlySignal();
        }
        return sInstance;
    }

    public void callbackSet(NativeAgoraAPI.CallBack callBack) {
    }

    public void login2(String appId, String account, String token, int uid, String deviceID, int retryTimeInS, int retryCount) {
    }

    public void messageInstantSend(String account, int uid, String msg, String msgID) {
    }

    public void invoke(String name, String req, String callID) {
    }

    public void stop() {
    }
}
