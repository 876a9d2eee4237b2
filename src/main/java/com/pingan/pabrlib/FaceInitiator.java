/*
 * Singleton that carries a face-check session. Callers set a DetectionListener, then start it with
 * an activity and parameters given either as a JSON string or as a FaceParam. Native getters
 * expose session values such as user, scene and timeout count.
 */
package com.pingan.pabrlib;

import android.app.Activity;

import com.pingan.pabrlib.listener.DetectionListener;
import com.pingan.pabrlib.model.FaceParam;

/**
 * 启动活体检测
 *
 */

public class FaceInitiator {

    /**
     * The field has the class's own name. In getInstance, FaceInitiator.class still names the
     * class, while the bare name FaceInitiator means this field.
     */
    private volatile static FaceInitiator FaceInitiator;
    private FaceParam faceParam;

    /**
     * Double-checked locking on the volatile field builds a single instance even when first calls
     * run concurrently.
     */
    public static FaceInitiator getInstance() {
        if (FaceInitiator == null) {
            synchronized (FaceInitiator.class) {
                if (FaceInitiator == null) {
                    FaceInitiator = new FaceInitiator();
                }
            }
        }
        return FaceInitiator;
    }

    private FaceInitiator() {
    }

    private native void init(Activity activity);

    public native void start(Activity activity, FaceParam faceParam);

    public native FaceParam getFaceParam();

    public native boolean needReturnFaceImage();

    public native void start(Activity activity, String faceParam);


    public native void release();

    public native void setDetectionListener(DetectionListener detectionListener);

    public native int getCatchTimeoutNum();

    public native boolean showGuidePage();

    public native String getUserId();

    public native String getUserType();

    public native String getSceneCode();

    public native boolean isNoneEnv();

    public native boolean isSuitableAging();

}
