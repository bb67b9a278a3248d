/*
 * Plays one video full screen on a black frame: the "attachVideo" extra becomes the VideoView's
 * path, playback starts at once with a MediaController, and a tap on the background acts as Back.
 * Playback is paused in onPause and released in onDestroy.
 */
package com.veltera.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.veltera.im.R;
import com.veltera.im.activity.base.NoFitterBaseActivity;

/**
 * 全屏播放聊天/收藏中的视频。extras: "attachVideo"（本地路径或网址）、"friend"
 */
public class VideoPlayActivity extends NoFitterBaseActivity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        // the shared element of the callers' scene transition
        ViewCompat.setTransitionName(mVideoView, getString(R.string.transitional_image));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the video spans the full width and
        // Gravity.CENTER puts it in the middle vertically, with black above and below.
        root.addView(mVideoView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        setContentView(root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(getIntent().getStringExtra("attachVideo"));
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the player before the base class tears the activity down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
