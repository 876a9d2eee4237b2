/*
 * start posts one message 0 after delayMillis to a main-looper handler, and TimersTask$1 receives
 * it together with callback. stop removes every pending message and callback of that handler.
 */
package com.pingan.pabrlib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating timer on the main looper; TimersTask$1 handles its ticks.
 */
public class TimersTask {
    public interface TimerCallback {
        void scheduled(int i);
    }

    final TimerCallback callback;
    final Handler handler = new TimersTask$1(this, Looper.getMainLooper());

    public TimersTask(TimerCallback callback) {
        this.callback = callback;
    }

    public void start(long delayMillis) {
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
