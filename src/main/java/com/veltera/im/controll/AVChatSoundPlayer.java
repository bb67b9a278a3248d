package com.veltera.im.controll;

import android.content.Context;

import com.veltera.baseim.manager.SoundPlayer;

/**
 * The call screens' name for baseim's SoundPlayer: instance(Context), play(RingerTypeEnum) and
 * stop() and the enum are inherited, so both names share the one player.
 */
public class AVChatSoundPlayer extends SoundPlayer {
    private AVChatSoundPlayer(Context context) {
        super(context);
    }
}
