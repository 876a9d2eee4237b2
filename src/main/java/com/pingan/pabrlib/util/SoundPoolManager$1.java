/*
 * Listens for SoundPool load completion and keeps the owning SoundPoolManager in a final field;
 * onLoadComplete receives the pool, the sample id and the load status.
 */
package com.pingan.pabrlib.util;

import android.media.SoundPool;

class SoundPoolManager$1 implements SoundPool.OnLoadCompleteListener {
    public SoundPoolManager$1(SoundPoolManager manager) {
        soundPoolManager = manager;
    }

    public native void onLoadComplete(SoundPool soundPool, int sampleId, int status);

    final SoundPoolManager soundPoolManager;
}
