/*
 * Process-wide access point for one PoseDetector. getInstance returns the single object created
 * eagerly in Holder. init builds a PoseDetector with the application context and the NV21 image
 * format. detect forwards frames with flipY always true. init must run before detect, since
 * poseDetector is null until then.
 */
package com.pingan.pabrlib.check;

import android.graphics.ImageFormat;

import com.pingan.pabrlib.FaceDetectionApplication;
import com.pingan.pabrlib.nativeso.NativeConfig;

/**
 * @Description MNN人脸检测器Manager
 */
public class MnnFaceDetector {
    private static final String TAG = "com.pingan.pabrlib.check.MnnFaceDetector";
    private PoseDetector poseDetector;

    private MnnFaceDetector() {

    }

    public static MnnFaceDetector getInstance() {
        return Holder.mnnFaceDetector;
    }

    public void init(NativeConfig.ModelFileConfig modelFileConfig, PoseDetector.PoseDetectorInitCallback initCallback) {
        poseDetector = new PoseDetector(FaceDetectionApplication.getContext(), modelFileConfig, ImageFormat.NV21, initCallback);
    }

    /**
     * 传入需要检测的人脸， 异步
     */
    public void detect(byte[] face, int width, int height, int degree, PoseDetector.PoseDetectorCallback callback) throws DetectingException {
        // Throws DetectingException if the detector is released or flagged busy; otherwise the job
        // is queued and results arrive later through the callback.
        poseDetector.detectingImage(face, width, height, degree, true, callback);
    }

    /**
     * 销毁
     */
    public void release() {
        // Calling release before init does nothing.
        if (poseDetector != null) {
            poseDetector.release();
        }
    }

    public static class Holder {
        public static MnnFaceDetector mnnFaceDetector = new MnnFaceDetector();
    }
}
