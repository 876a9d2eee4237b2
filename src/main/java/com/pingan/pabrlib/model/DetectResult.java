package com.pingan.pabrlib.model;

/**
 * The outcome of one detection, handed to the listener's onComplete.
 */
public class DetectResult {
    public String code;
    public String face;
    public int faceCount;
    public String userId;
    public int curStep;

    public void setCurStep(int curStep) {
        this.curStep = curStep;
    }
}
