package com.pingan.pabrlib.recorder;

import android.util.Pair;

public interface RecorderListener {
    void onStart();

    /** result: (stopped as planned, something was recorded); timeMills: frame times */
    void onStop(Pair<Boolean, Boolean> result, long[] timeMills);

    void onFailed(Throwable throwable);
}
