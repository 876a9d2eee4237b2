/*
 * Process-wide singleton holding one SoundPool limited to a single stream on STREAM_MUSIC. play
 * does not play anything directly: each call loads rawId with priority 1. The load-complete
 * listener set in the constructor takes over from there.
 */
package com.pingan.pabrlib.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays the voice prompts; SoundPoolManager$1 starts a sound once it is loaded.
 */
public class SoundPoolManager {
    private static final SoundPoolManager instance = new SoundPoolManager();
    final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

    private SoundPoolManager() {
        soundPool.setOnLoadCompleteListener(new SoundPoolManager$1(this));
    }

    public static SoundPoolManager getInstance() {
        return instance;
    }

    public void play(Context context, int rawId) {
        soundPool.load(context, rawId, 1);
    }
}
