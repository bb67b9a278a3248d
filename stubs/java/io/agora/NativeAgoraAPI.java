// Stand-in for io.agora.NativeAgoraAPI (Agora signalling SDK).
package io.agora;

public class NativeAgoraAPI {
    /** Signalling events; the app overrides the ones it needs. */
    public static class CallBack {
        public void onLoginSuccess(int uid, int fd) {
        }

        public void onLoginFailed(int ecode) {
        }

        public void onLogout(int ecode) {
        }

        public void onMessageInstantReceive(String account, int uid, String msg) {
        }

        public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
        }

        public void onError(String name, int ecode, String desc) {
        }

        public void onInvokeRet(String callID, String err, String resp) {
        }
    }
}
