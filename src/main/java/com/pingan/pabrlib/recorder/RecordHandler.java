/*
 * Handler bound to a caller-supplied Looper that holds a VideoRecorder, so its native
 * handleMessage runs on that Looper's thread.
 */
package com.pingan.pabrlib.recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RecordHandler extends Handler {

    final VideoRecorder recorder;
    public RecordHandler(VideoRecorder recorder, Looper looper) {
        super(looper);
        this.recorder = recorder;
    }

    @Override
    public native void handleMessage(Message message);
    
}
