// Stand-in for io.agora.rtc.RtcEngine (Agora RTC SDK 2.x).
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import org.json.JSONObject;

import java.util.UUID;

import io.agora.Relay;
import io.agora.rtc.video.VideoCanvas;

/**
 * The audio/video call engine. Every request is accepted (0 = success) and no media flows, but
 * the channel is real: joinChannel joins it at the call relay of the server stand-in
 * (io.agora.Relay), which reports onJoinChannelSuccess, then onUserJoined for each user already
 * there or joining later and onUserOffline for each that leaves. Events come on the relay's thread.
 */
public class RtcEngine {
    private static RtcEngine sInstance;

    private volatile IRtcEngineEventHandler mHandler;
    private String mChannel;
    private String mCallId;
    private Relay mRelay;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) {
            sInstance = new RtcEngine();
        }
        sInstance.mHandler = handler;
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    /** A plain view to hand to setupLocalVideo / setupRemoteVideo. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Joins the channel as optionalUid; a join of the channel it is in changes nothing. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName.equals(mChannel)) {
            return 0;
        }
        leaveChannel();
        mChannel = channelName;
        mCallId = UUID.randomUUID().toString();
        mRelay = new Relay(0, 0) {
            @Override
            protected void onLine(JSONObject line) {
                String type = line.optString("type");
                int uid = line.optInt("uid");
                if (type.equals("joined")) {
                    mHandler.onJoinChannelSuccess(line.optString("channel"), uid, 0);
                } else if (type.equals("userJoined")) {
                    mHandler.onUserJoined(uid, 0);
                } else if (type.equals("userOffline")) {
                    mHandler.onUserOffline(uid, 0);
                }
            }
        };
        mRelay.send("type", "join", "channel", channelName, "uid", optionalUid);
        return 0;
    }

    /** Leaves the channel: the others are told the user went offline. */
    public synchronized int leaveChannel() {
        if (mRelay != null) {
            mRelay.close();
            mRelay = null;
        }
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
