// Stand-in for com.alivc.player.AliVcMediaPlayer (legacy Aliyun AliVc player SDK).
package com.alivc.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * The Aliyun player API over android.media.MediaPlayer. getPlayerState answers as the Aliyun
 * player: 0 idle, 1 prepared, 2 playing, 3 stopped or completed, 4 paused. PCM data and the
 * playing cache are not offered.
 */
public class AliVcMediaPlayer implements MediaPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_STOPPED = 3;
    private static final int STATE_PAUSED = 4;

    private final SurfaceView mSurfaceView;
    private android.media.MediaPlayer mPlayer;
    private Surface mSurface;
    private int mState = STATE_IDLE;
    private int mBufferPercent;
    private boolean mCirclePlay;
    private int mScalingMode = android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;

    private MediaPlayerPreparedListener mPreparedListener;
    private MediaPlayerCompletedListener mCompletedListener;
    private MediaPlayerErrorListener mErrorListener;
    private MediaPlayerSeekCompleteListener mSeekCompleteListener;
    private MediaPlayerStoppedListener mStoppedListener;
    private MediaPlayerCircleStartListener mCircleStartListener;
    private MediaPlayerFrameInfoListener mFrameInfoListener;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
    }

    /** Opens the url and prepares it in the background; the prepared listener follows. */
    public void prepareToPlay(String url) {
        destroy();
        final android.media.MediaPlayer player = new android.media.MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                mState = STATE_PREPARED;
                mp.setVideoScalingMode(mScalingMode);
                if (mPreparedListener != null) {
                    mPreparedListener.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                if (mCirclePlay) {
                    mp.seekTo(0);
                    mp.start();
                    if (mCircleStartListener != null) {
                        mCircleStartListener.onCircleStart();
                    }
                    return;
                }
                mState = STATE_STOPPED;
                if (mCompletedListener != null) {
                    mCompletedListener.onCompleted();
                }
            }
        });
        player.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                notifyError(what, "play error " + what + "/" + extra);
                return true;
            }
        });
        player.setOnSeekCompleteListener(new android.media.MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(android.media.MediaPlayer mp) {
                if (mSeekCompleteListener != null) {
                    mSeekCompleteListener.onSeekCompleted();
                }
            }
        });
        player.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && mFrameInfoListener != null) {
                    mFrameInfoListener.onFrameInfoListener();
                }
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
                mBufferPercent = percent;
            }
        });
        try {
            player.setDataSource(url);
            Surface surface = mSurface != null ? mSurface
                    : mSurfaceView != null ? mSurfaceView.getHolder().getSurface() : null;
            if (surface != null && surface.isValid()) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            notifyError(1, String.valueOf(e.getMessage()));
        }
    }

    private void notifyError(int code, String msg) {
        mState = STATE_IDLE;
        if (mErrorListener != null) {
            mErrorListener.onError(code, msg);
        }
    }

    private boolean isPrepared() {
        return mPlayer != null && (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED);
    }

    public void play() {
        if (isPrepared()) {
            mPlayer.start();
            mState = STATE_STARTED;
        }
    }

    public void pause() {
        if (mState == STATE_STARTED) {
            mPlayer.pause();
            mState = STATE_PAUSED;
        }
    }

    public void stop() {
        if (mPlayer == null || mState == STATE_IDLE) {
            return;
        }
        if (mState != STATE_STOPPED) {
            mPlayer.stop();
            mState = STATE_STOPPED;
        }
        if (mStoppedListener != null) {
            mStoppedListener.onStopped();
        }
    }

    public void destroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = STATE_IDLE;
        mBufferPercent = 0;
    }

    /** Position in ms. */
    public void seekTo(int msec) {
        if (isPrepared()) {
            mPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    public int getPlayerState() {
        return mState;
    }

    public int getCurrentPosition() {
        return isPrepared() ? mPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isPrepared() ? mPlayer.getDuration() : 0;
    }

    /** How far the stream is buffered, in ms. */
    public int getBufferPosition() {
        return getDuration() * mBufferPercent / 100;
    }

    public void setVideoSurface(Surface surface) {
        mSurface = surface;
        if (mPlayer != null) {
            mPlayer.setSurface(surface);
        }
    }

    public void setSurfaceChanged() {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        mScalingMode = mode == VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                ? android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                : android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
        if (isPrepared()) {
            mPlayer.setVideoScalingMode(mScalingMode);
        }
    }

    /**
     * Ignored in this stub, so nothing is cached; the Aliyun player saves the played stream to
     * saveDir, bounded by maxDuration and maxSize.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    /** Play again from the start at the end, with the circle-start listener instead of completed. */
    public void setCirclePlay(boolean circlePlay) {
        mCirclePlay = circlePlay;
    }

    /**
     * Ignored in this stub; the Aliyun player sends the value as the HTTP Referer of its media
     * requests.
     */
    public void setRefer(String refer) {
    }

    /**
     * Does nothing in this stub; the Aliyun player turns on the logging of its native layer with
     * it.
     */
    public void enableNativeLog() {
    }

    /** Timing figures of the native player (create_player, open-url, ...); none here. */
    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>();
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        mPreparedListener = listener;
    }

    /**
     * The listener is dropped here, so onPcmData is never called; the Aliyun player hands it the
     * decoded audio samples.
     */
    public void setPcmDataListener(MediaPlayerPcmDataListener listener) {
    }

    public void setCircleStartListener(MediaPlayerCircleStartListener listener) {
        mCircleStartListener = listener;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
        mFrameInfoListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        mErrorListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        mCompletedListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        mSeekCompleteListener = listener;
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        mStoppedListener = listener;
    }
}
