package com.pingan.pabrlib.helper;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times a run and how long one value has been seen without a break.
 */
public class DurationCounter {
    private final Map<String, Long> records = new LinkedHashMap<>();
    private long startMillis = SystemClock.elapsedRealtime();
    private int value;
    private long valueSince;
    private long lastMillis;

    public void reset() {
        startMillis = SystemClock.elapsedRealtime();
        records.clear();
        lastMillis = 0;
    }

    public long getDuration() {
        return SystemClock.elapsedRealtime() - startMillis;
    }

    public void record(String name) {
        records.put(name, getDuration());
    }

    /** True once value has been counted for minMillis, with no gap over maxGapMillis. */
    public boolean countMatch(int value, long minMillis, long maxGapMillis, String name) {
        long now = SystemClock.elapsedRealtime();
        if (lastMillis == 0 || value != this.value || now - lastMillis > maxGapMillis) {
            this.value = value;
            valueSince = now;
        }
        lastMillis = now;
        if (name != null) record(name);
        return now - valueSince >= minMillis;
    }
}
