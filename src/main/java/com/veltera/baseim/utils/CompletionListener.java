/*
 * Adds playback start, pause and interrupt callbacks to MediaPlayer's completion callback, so one
 * listener hears all four events.
 */
package com.veltera.baseim.utils;

import android.media.MediaPlayer;

public interface CompletionListener extends MediaPlayer.OnCompletionListener {
    void playStart(); //播放开始回调
    void playPause();//播放暂停开始回调
    void playInterrupt();//播放中断回调
}
