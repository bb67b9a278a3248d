/*
 * Plays ring and message sounds through a one-stream SoundPool and replays them when the ringer
 * mode changes. play(type) picks a raw resource and a loop flag. initSoundPool then stops any
 * current sound, builds the pool on first use and registers a ringer-mode receiver. The sample
 * loads only in normal ringer mode and starts in onLoadComplete. stop() tears all of this down.
 */
package com.veltera.baseim.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;

import com.veltera.baseim.R;
import com.veltera.baseim.utils.LogUtil;

public class SoundPlayer {
    private static final String TAG = "SoundPlayer";

    private static SoundPlayer instance;
    private SoundPool soundPool;
    /**
     * A value of 0 means no loaded sample (soundId) or no playing stream (streamId); stop() tests
     * both against 0 and resets them to 0.
     */
    private int soundId;
    private int streamId;
    private boolean loop;
    private boolean isRingModeRegister = false;
    private Context context;
    private AudioManager audioManager;
    private RingModeChangeReceiver ringModeChangeReceiver;
    private RingerTypeEnum ringerTypeEnum;
    /**
     * Stays -1 until initSoundPool first reads the ringer mode, and the receiver ignores
     * broadcasts while it is -1.
     */
    private int ringMode = -1;

    public enum RingerTypeEnum {
        CONNECTING, NO_RESPONSE, PEER_BUSY, PEER_REJECT, RING, MESSAGE, NOTIFICATION,
    }

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * 使用单例模式
     *
     * @param context
     * @return
     */
    public static SoundPlayer instance(Context context) {
        // Double-checked creation: only the first call's context is stored, and later calls return
        // the same object whatever context they pass.
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer(context);
                }
            }
        }

        return instance;
    }

    /**
     * 播放音乐
     *
     * @param ringerTypeEnum
     */
    public synchronized void play(final RingerTypeEnum ringerTypeEnum) {
        // A null type throws NullPointerException here, before any state changes.
        LogUtil.d(TAG, "play type->" + ringerTypeEnum.name());
        this.ringerTypeEnum = ringerTypeEnum;

        int rawId = 0;
        // Every type except MESSAGE uses strong_notification. CONNECTING and RING loop until
        // stop(), and the others play once.
        switch (ringerTypeEnum) {
            case CONNECTING:
                rawId = R.raw.strong_notification;
                loop = true;
                break;
            case RING:
                rawId = R.raw.strong_notification;
                loop = true;
                break;
            case NO_RESPONSE:
                rawId = R.raw.strong_notification;
                loop = false;
                break;
            case PEER_BUSY:
                rawId = R.raw.strong_notification;
                loop = false;
                break;
            case PEER_REJECT:
                rawId = R.raw.strong_notification;
                loop = false;
                break;
            case MESSAGE:
                rawId = R.raw.strong_message;
                loop = false;
                break;
            case NOTIFICATION:
                rawId = R.raw.strong_notification;
                loop = false;
                break;
        }

        if (rawId != 0) {
            play(rawId);
        }
    }

    /**
     * 播放资源文件中的音频
     *
     * @param resid
     */
    private void play(int resid) {
        LogUtil.d(TAG, "play: ");
        initSoundPool();
        // In silent or vibrate mode nothing is loaded, so nothing plays, but the receiver stays
        // registered and can restart the sound when the mode returns to normal.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundId = soundPool.load(context, resid, 1);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        LogUtil.d(TAG, "stop");
        if (soundPool != null) {
            if (streamId != 0) {
                soundPool.stop(streamId);
                streamId = 0;
            }
            if (soundId != 0) {
                soundPool.unload(soundId);
                soundId = 0;
            }
        }

        if (isRingModeRegister) {
            registerVolumeReceiver(false);
        }
    }

    /**
     * 初始化SoundPool对象
     */
    private void initSoundPool() {
        // Calling stop() first ends the previous sound and unregisters the receiver, so the
        // registration below never stacks a second one.
        stop();
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            soundPool.setOnLoadCompleteListener(onLoadCompleteListener);

            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            ringMode = audioManager.getRingerMode();
        }
        // 注册广播监听手机模式的改变（如普通模式，静音模式，震动模式）
        registerVolumeReceiver(true);
    }

    SoundPool.OnLoadCompleteListener onLoadCompleteListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // Status 0 means the load succeeded. Volume is the ring stream's current level over
            // its maximum, so 5 of 7 gives about 0.71 on both channels. A loop value of -1 repeats
            // forever, and 0 plays once.
            if (soundId != 0 && status == 0 && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                // 获取手机当前音量
                float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_RING)
                        / audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                streamId = soundPool.play(soundId, volume, volume, 1, loop ? -1 : 0, 1.0f);
            }
        }
    };

    /**
     * Creates the single receiver on first use and records its state in isRingModeRegister, which
     * stop() checks before unregistering.
     */
    private void registerVolumeReceiver(boolean register) {
        if (ringModeChangeReceiver == null) {
            ringModeChangeReceiver = new RingModeChangeReceiver();
        }
        if (register) {
            isRingModeRegister = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.RINGER_MODE_CHANGED");
            context.registerReceiver(ringModeChangeReceiver, filter);
        } else {
            context.unregisterReceiver(ringModeChangeReceiver);
            isRingModeRegister = false;
        }
    }

    private class RingModeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the mode differs from the last recorded one. Replaying the stored
            // type goes through initSoundPool, which unregisters and then re-registers this
            // receiver.
            if (ringMode != -1 && ringMode != audioManager.getRingerMode()) {
                String action = intent.getAction();
                if (action.equals("android.media.RINGER_MODE_CHANGED")) {
                    ringMode = audioManager.getRingerMode();
                    play(ringerTypeEnum);
                }
            }
        }
    }
}
