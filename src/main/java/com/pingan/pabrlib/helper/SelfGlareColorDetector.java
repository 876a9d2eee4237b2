/*
 * Samples camera preview frames for face detection at a fixed minimum interval, taken from
 * StrongLightConfig.sampleInterval. Each sampled frame goes to the shared MnnFaceDetector instance
 * with a PoseDetectorCallback whose success and failure handlers are native. Frames are processed
 * only while the start flag is true. Starting, stopping and availability checks are native.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.check.DetectingException;
import com.pingan.pabrlib.check.MnnFaceDetector;
import com.pingan.pabrlib.check.PoseDetector;
import com.pingan.pabrlib.model.StrongLightConfig;
import com.pingan.pabrlib.nativeso.PoseInfo;
import com.pingan.pabrlib.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SelfGlareColorDetector {

    public static final String TAG = "com.pingan.pabrlib.helper.SelfGlareColorDetector";

    private MnnFaceDetector mnnFaceDetector;

    private PoseDetector.PoseDetectorCallback callback;//反光

    private StrongLightConfig config;

    List<Integer> colorList = new ArrayList<>();

    private long lastTimeStamp;

    private int interval;

    private int colorNum;

    private boolean start;


    public SelfGlareColorDetector(StrongLightConfig config, int colorNum) {
        this.callback = new PoseDetector.PoseDetectorCallback() {
            @Override
            public native void detectSuccess(PoseInfo poseInfo);

            @Override
            public native void detectFail();
        };
        this.config = config;
        // The interval is copied once, so later changes to config.sampleInterval do not affect
        // sampling. A null config throws here.
        this.interval = config.sampleInterval;
        this.colorNum = colorNum;
        this.mnnFaceDetector = MnnFaceDetector.getInstance();
        Log.d(TAG, " config： " + config.toString());
    }

    public void detect(byte[] imageData, int previewWidth, int previewHeight, int angle) {
        // start is false by default, so detect does nothing until the flag is set.
        if (mnnFaceDetector == null || callback == null || !start) return;
        try {
            // For example, with interval 200, last accepted frame at 1000 and a new frame at 1150,
            // the gap 150 is under 200 and the frame is skipped. A frame at 1200 is processed.
            // lastTimeStamp starts at 0, so the first frame after start passes.
            if (System.currentTimeMillis() - lastTimeStamp < interval) return;
            // The time stamp is updated before detecting, so a frame whose detection throws still
            // uses up its sampling slot.
            lastTimeStamp = System.currentTimeMillis();
            mnnFaceDetector.detect(imageData, previewWidth, previewHeight, angle, callback);
        } catch (DetectingException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public native void start();

    public native void stop();

    public native boolean isAvailable();
}
