// Stand-in for io.agora.AgoraAPIOnlySignal (Agora signalling SDK).
package io.agora;

import android.content.Context;

import org.json.JSONObject;

/**
 * The signalling client (login, instant messages, invokes). Agora's servers can't be had, so it
 * goes through the call relay of the server stand-in (Relay): login2 logs the account in there
 * and reports onLoginSuccess, or onLoginFailed when the relay can't be reached; instant messages
 * reach the named account's onMessageInstantReceive; an invoke's answer comes back as onInvokeRet.
 * The callback runs on the relay's thread.
 */
public class AgoraAPIOnlySignal {
    private static AgoraAPIOnlySignal sInstance;

    private volatile NativeAgoraAPI.CallBack mCallBack = new NativeAgoraAPI.CallBack();
    private Relay mRelay;

    private AgoraAPIOnlySignal() {
    }

    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new AgoraAPIOnlySignal();
        }
        return sInstance;
    }

    public void callbackSet(NativeAgoraAPI.CallBack callBack) {
        mCallBack = callBack;
    }

    /** Logs in again under the account (the last login ends), retrying as asked before failing. */
    public synchronized void login2(String appId, String account, String token, final int uid, String deviceID, int retryTimeInS, int retryCount) {
        stop();
        mRelay = new Relay(retryCount, retryTimeInS) {
            @Override
            protected void onLine(JSONObject line) {
                String type = line.optString("type");
                if (type.equals("login")) {
                    mCallBack.onLoginSuccess(uid, 0);
                } else if (type.equals("message")) {
                    mCallBack.onMessageInstantReceive(line.optString("from"), 0, line.optString("msg"));
                } else if (type.equals("invoke")) {
                    mCallBack.onInvokeRet(line.optString("callID"), line.optString("err"), line.optString("resp"));
                }
            }

            @Override
            protected void onFailed() {
                mCallBack.onLoginFailed(1);
            }
        };
        mRelay.send("type", "login", "account", account);
    }

    public synchronized void messageInstantSend(String account, int uid, String msg, String msgID) {
        if (mRelay != null) {
            mRelay.send("type", "send", "to", account, "msg", msg);
        }
    }

    public synchronized void invoke(String name, String req, String callID) {
        if (mRelay != null) {
            mRelay.send("type", "invoke", "name", name, "req", req, "callID", callID);
        }
    }

    /** Logs out. */
    public synchronized void stop() {
        if (mRelay != null) {
            mRelay.close();
            mRelay = null;
        }
    }
}
