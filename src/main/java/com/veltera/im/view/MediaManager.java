/*
 * Plays voice messages with one MediaPlayer that is created lazily and kept in a static field, so
 * every caller shares the same player. The first call installs error and prepared listeners that
 * stay for the life of the player. Every later call resets the player, which stops the current
 * sound before the new source is set. Preparation is asynchronous, and the sound starts only once
 * the prepared listener runs.
 */
package com.veltera.im.view;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.veltera.baseim.model.ChatMessage;

import java.io.IOException;

/**
 * Plays voice messages through one shared MediaPlayer; a new sound stops the one playing.
 */
public class MediaManager {
    /**
     * Shared by all callers. It is never released here, so it lives as long as the class is
     * loaded.
     */
    private static MediaPlayer mPlayer;

    /**
     * Plays message.getUrl() (a local path or a URL); listener runs when it ends.
     */
    public static void playSound(ChatMessage message, MediaPlayer.OnCompletionListener listener) {
        // The error and prepared listeners are attached only when the player is created. reset()
        // does not remove them, so they carry over to every later sound.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returns the player to its idle state so the next playSound can set a new
                    // source. Returning true marks the error as handled, so the completion
                    // listener is not called for it.
                    mp.reset();
                    return true;
                }
            });
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } else {
            // setDataSource is only allowed in the idle state, so an existing player must be reset
            // first. This reset also stops whatever is playing.
            mPlayer.reset();
        }
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Replaced on every call, so only the listener of the latest sound runs when playback
            // ends.
            mPlayer.setOnCompletionListener(listener);
            mPlayer.setDataSource(message.getUrl());
            mPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            mPlayer.reset();
        }
    }
}
