// Stand-in for com.alivc.player.MediaPlayer (legacy Aliyun AliVc player SDK).
package com.alivc.player;

/** The player's option and listener types. */
public interface MediaPlayer {
    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT,
        VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    interface MediaPlayerCompletedListener {
        void onCompleted();
    }

    interface MediaPlayerErrorListener {
        void onError(int errorCode, String msg);
    }

    interface MediaPlayerSeekCompleteListener {
        void onSeekCompleted();
    }

    interface MediaPlayerStoppedListener {
        void onStopped();
    }

    interface MediaPlayerCircleStartListener {
        void onCircleStart();
    }

    /** The first video frame has been drawn. */
    interface MediaPlayerFrameInfoListener {
        void onFrameInfoListener();
    }

    interface MediaPlayerPcmDataListener {
        void onPcmData(byte[] data, int size);
    }
}
