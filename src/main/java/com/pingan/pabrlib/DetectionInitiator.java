/*
 * Loads the two native libraries once per process, hands the application to
 * FaceDetectionApplication, and records in a static flag whether that setup finished. Callers get
 * the instance through getInstance and then pass configuration with initialize. release forwards
 * to FaceInitiator only when setup succeeded.
 */
package com.pingan.pabrlib;

import android.app.Application;
import android.util.Log;

/**
 * 启动活体检测
 *
 */

public class DetectionInitiator {

    private final static String TAG = DetectionInitiator.class.getName();
    private volatile static DetectionInitiator detectionInitiator;
    /**
     * Set only after both libraries load and FaceDetectionApplication.init returns. release here
     * and FaceDetection.finish check it and do nothing while it is false.
     */
    private static boolean isUsed = false;

    private DetectionInitiator(Application application) {
        try{
            System.loadLibrary("nllvm1683790172338");
            System.loadLibrary("nllvm1683789693076");
            FaceDetectionApplication.init(application);
            isUsed = true;
        }catch (Exception e) {
            Log.e(TAG, new StringBuilder().append("解固异常： ").append(e.getMessage()).toString(), e);
        }
    }

    /**
     * Double-checked locking on the volatile field. The application argument is used only by the
     * first call that builds the instance; later calls ignore it.
     */
    public static DetectionInitiator getInstance(Application application) {
        if (detectionInitiator == null) {
            synchronized (DetectionInitiator.class) {
                if (detectionInitiator == null) {
                    detectionInitiator = new DetectionInitiator(application);
                }
            }
        }
        return detectionInitiator;
    }

    public static boolean isIsUsed() {
        return isUsed;
    }

    public void initialize(FaceDetectionConfig faceDetectionConfig) {
        // Copies every configuration field into Global in one call, so faceDetectionConfig must
        // not be null.
        Global.init(faceDetectionConfig.appId,
                faceDetectionConfig.appKey,
                faceDetectionConfig.systemId,
                faceDetectionConfig.deviceId,
                faceDetectionConfig.certificates,
                faceDetectionConfig.showHintDialog,
                faceDetectionConfig.env,
                faceDetectionConfig.enableLog,
                faceDetectionConfig.logVisual,
                faceDetectionConfig.showGlareVideo);
    }

    public void release() {
        // Returns early when native setup failed, so FaceInitiator is never touched in that case.
        if (!isUsed) {
            return;
        }
        FaceInitiator.getInstance().release();
    }

}
