package com.pingan.pabrlib.helper;

public class MotionTracker {
    /** Name of the motion the detector last asked for, as LiveOnDetectorListener records it. */
    public static String getMotion(int motionType) {
        return motionType == -1 ? null : "Motion[" + motionType + "]";
    }
}
