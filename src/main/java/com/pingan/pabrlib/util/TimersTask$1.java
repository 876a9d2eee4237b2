/*
 * Handler bound to the given Looper, so handleMessage runs on that looper's thread; it keeps the
 * owning TimersTask in a final field.
 */
package com.pingan.pabrlib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TimersTask$1 extends Handler {
    public TimersTask$1(TimersTask timersTask, Looper looper) {
        super(looper);
        this.timersTask = timersTask;
    }

    public native void handleMessage(Message message);

    final TimersTask timersTask;
}
