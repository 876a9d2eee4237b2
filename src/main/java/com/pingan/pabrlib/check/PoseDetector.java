/*
 * Runs pose work on one background thread, so initialisation, detections and release execute in
 * submission order. The constructor records itself as the static instance and queues model
 * initialisation, reporting the result through the optional init callback. detectingImage queues a
 * DetectionRunnable, or throws DetectingException when the detector is released or isDetecting is
 * true. release marks the detector released and queues a task that shuts the executor down once
 * earlier work has run.
 */
package com.pingan.pabrlib.check;

import android.content.Context;

import com.pingan.pabrlib.nativeso.NativeConfig;
import com.pingan.pabrlib.nativeso.PoseDetectorNative;
import com.pingan.pabrlib.nativeso.PoseInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description 姿态状态检测器
 */
public class PoseDetector {
    private PoseDetectorNative poseDetectorNative;

    /**
     * volatile so another thread reading getInstance sees the latest detector assigned.
     */
    private static volatile PoseDetector instance;
    /**
     * Callback stored by registerCallback, separate from the callback passed with each detection.
     */
    PoseDetectorCallback callback;

    /** The detector made last (by MnnFaceDetector.init). */
    public static PoseDetector getInstance() {
        return instance;
    }

    public void registerCallback(PoseDetectorCallback callback) {
        this.callback = callback;
    }

    public PoseDetector(final Context context, final NativeConfig.ModelFileConfig modelFileConfig,
                        final int imgFormat, final PoseDetectorInitCallback initCallback) {
        // Assigned before initialisation is queued, so getInstance can return a detector whose
        // model is not yet loaded.
        instance = this;
        // Field initialisers run before the constructor body, so singlePool already exists here
        // even though it is declared below. Detection jobs submitted later queue behind this
        // initialisation task.
        singlePool.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = initMnn(context, modelFileConfig, imgFormat);
                // With a null init callback the initialisation result is discarded.
                if (initCallback != null) {
                    if (success) {
                        initCallback.initSuccess();
                    } else {
                        initCallback.initFail();
                    }
                }
            }
        });
    }

    // 保持只能有一个在检测
    ExecutorService singlePool = Executors.newSingleThreadExecutor();
    boolean isDetecting = false;
    boolean isRelease = false;

    private boolean initMnn(Context context, NativeConfig.ModelFileConfig modelFileConfig, int imgFormat) {
        return false;
    }

    /**
     * 传入需要检测的人脸， 异步
     */
    public void detectingImage(byte[] img, int width, int height, int degrees, boolean flipY, PoseDetectorCallback callback) throws DetectingException {
        // After release the executor is shut down and would reject new tasks, so calls fail here
        // with DetectingException instead.
        if (isRelease) {
            throw new DetectingException();
        }

        if (!isDetecting) {
            singlePool.execute(new DetectionRunnable(img, width, height, degrees, flipY, callback));
        } else {
            throw new DetectingException();
        }
    }

    public class DetectionRunnable implements Runnable {
        byte[] imgBytes;
        int width, height, degrees;

        boolean flipY;
        PoseDetectorCallback callback;

        public DetectionRunnable(byte[] imgBytes, int width, int height, int degrees, boolean flipY, PoseDetectorCallback callback) {
            this.imgBytes = imgBytes;
            this.width = width;
            this.height = height;
            this.degrees = degrees;
            this.flipY = flipY;
            this.callback = callback;
        }

        @Override
        public void run() {

        }
    }

    /**
     * 销毁检测
     */
    public void release() {
        // A second release returns early, so only one shutdown task is ever queued.
        if (isRelease) {
            return;
        }
        isRelease = true;
        // Shutdown is queued rather than called directly, so jobs submitted before release still
        // run first.
        singlePool.execute(new PoseDetectorRunnable(this));
    }

    public interface PoseDetectorCallback {
        public void detectSuccess(PoseInfo poseInfo);

        public void detectFail();
    }

    public interface PoseDetectorInitCallback {
        public void initSuccess();

        public void initFail();
    }
}
