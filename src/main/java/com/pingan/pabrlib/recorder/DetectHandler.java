/*
 * Handler bound to a caller-supplied Looper that holds a GlareRecorder for its native
 * handleMessage, so messages run on that Looper's thread.
 */
package com.pingan.pabrlib.recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DetectHandler extends Handler {
    final GlareRecorder recorder;

    public DetectHandler(GlareRecorder selfGlareRecorder, Looper looper) {
        super(looper);
        recorder = selfGlareRecorder;
    }

    @Override
    public native void handleMessage(Message message);
}
