/*
 * Plays one video full-screen in a layout built in code, with a title shown over a VideoView. It
 * starts at the passed second and, for a limited preview, pauses once the allowed seconds are
 * reached. A main-thread ticker started in onCreate samples the position every second. Each tick
 * either stops a preview that ran out or posts the position as a "playTime" event. onDestroy stops
 * the ticker, takes the last position and posts it as "closePlay". mPosition is set from the
 * intent, refreshed by each tick while playing, and sent on close.
 */
package com.alilibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.baselibrary.MessageBus;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏视频播放。extras: url, title；试看时 viewTime（可看秒数）、playTime（起始秒数）、outh（1 = 已授权，不限时）。
 * 播放中每秒发 MessageBus "playTime"，关闭时发 "closePlay"，参数为毫秒位置。
 */
public class AliVideoPlayActivity extends Activity {

    private VideoView mVideoView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mViewTime;
    private boolean mOuth;
    private int mPosition;

    /**
     * Reposts itself every second for as long as the activity lives, and only onDestroy removes
     * it; while the player is paused it neither updates mPosition nor posts.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mVideoView.isPlaying()) {
                mPosition = mVideoView.getCurrentPosition();
                // The preview limit is in milliseconds, so viewTime 30 pauses once the position
                // reaches 30,000 ms, and viewTime 0 means no limit. A paused player skips this
                // branch on later ticks, so the toast shows once per stop.
                if (!mOuth && mViewTime > 0 && mPosition >= mViewTime * 1000) {
                    mVideoView.pause();
                    Toast.makeText(AliVideoPlayActivity.this, "试看结束", Toast.LENGTH_SHORT).show();
                } else {
                    EventBus.getDefault().post(new MessageBus.Builder().codeType("playTime").param1(mPosition).build());
                }
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewTime = getIntent().getIntExtra("viewTime", 0);
        // Playback is unlimited when outh is 1 or absent, since it defaults to 1, or when no
        // viewTime was passed at all.
        mOuth = getIntent().getIntExtra("outh", 1) == 1 || !getIntent().hasExtra("viewTime");
        // The intent gives seconds while VideoView works in milliseconds, so playTime 12 becomes
        // 12,000.
        mPosition = getIntent().getIntExtra("playTime", 0) * 1000;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setPadding(30, 30, 30, 30);
        title.setText(getIntent().getStringExtra("title"));
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);

        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(getIntent().getStringExtra("url"));
        mVideoView.seekTo(mPosition);
        mVideoView.start();
        mHandler.postDelayed(mTicker, 1000);
    }

    @Override
    protected void onDestroy() {
        // The ticker is removed before stopPlayback so it cannot query the view afterwards.
        mHandler.removeCallbacks(mTicker);
        // When paused, mPosition keeps the value from the last tick, or the start position, so the
        // close event still carries a position.
        if (mVideoView.isPlaying()) {
            mPosition = mVideoView.getCurrentPosition();
        }
        mVideoView.stopPlayback();
        EventBus.getDefault().post(new MessageBus.Builder().codeType("closePlay").param1(mPosition).build());
        super.onDestroy();
    }
}
