package com.pingan.pabrlib.recorder;

/**
 * A recorder listener that also hears the distance check made while recording.
 */
public abstract class SelfGlareRecorderListener implements RecorderListener {
    public abstract void onDetectedResult(int result);
}
