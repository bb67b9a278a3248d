// Stand-in for io.agora.rtc.RtcEngine (Agora RTC SDK 2.x).
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.UUID;

import io.agora.rtc.video.VideoCanvas;

/**
 * The audio/video call engine. Calls run through Agora's servers and native media code, so the
 * stand-in accepts every request (0 = success), but no peer ever joins and no event is raised.
 */
public class RtcEngine {
    private static RtcEngine sInstance;

    private String mChannel;
    private String mCallId;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) {
            sInstance = new RtcEngine();
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    /** A plain view to hand to setupLocalVideo / setupRemoteVideo. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        mChannel = channelName;
        mCallId = UUID.randomUUID().toString();
        return 0;
    }

    public int leaveChannel() {
        mChannel = null;
        return 0;
    }

    /** The id of the current call, or null when not in a channel. */
    public String getCallId() {
        return mChannel != null ? mCallId : null;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }
}
