// Stand-in for io.agora.rtc.IRtcEngineEventHandler (Agora RTC SDK 2.x).
package io.agora.rtc;

/** Events of a call; the app overrides the ones it needs. */
public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }
}
