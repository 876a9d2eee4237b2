/*
 * Detection step for the living item. Unlike the glare step, it only forwards each preview frame
 * to the shared FaceDetectorManager, with no recording. It overrides the base timeout duration and
 * setResult, and adds showRetryPop, which takes a reason string.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.FaceDetectorManager;
import com.pingan.pabrlib.listener.LiveOnDetectorListener;
import com.pingan.pabrlib.model.DetectResult;
import com.pingan.pabrlib.model.KjFaceDetectorConfig;
import com.pingan.pabrlib.model.LivingDetectItem;
import com.pingan.pabrlib.model.WeFile;

public class LivingFaceDetectPresenter extends BaseFaceDetectPresenter<LivingDetectItem> {

    private static final String TAG = "LivingFaceDetectPresenter";

    /**
     * Set by no code in this class body outside native methods.
     */
    private LiveOnDetectorListener liveOnDetectorListener;

    public LivingFaceDetectPresenter(LivingDetectItem detectItem, KjFaceDetectorConfig config,
                                     boolean isLandscape, WeFile weFile, boolean isDoneFinish) {
        super(detectItem, config, isLandscape, weFile, isDoneFinish);
    }

    // 接收预览信息
    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int format, int rotation) {
        FaceDetectorManager.getInstance().acceptPreviewFrame(data, width, height, format, rotation);
    }

    @Override
    public native long getTimeoutDuration();

    @Override
    public native boolean doneSyncReport();

    @Override
    public native void stop();

    @Override
    public native void canceled();

    @Override
    public native void onDestroy();

    @Override
    public native void init();

    @Override
    public native void start();

    @Override
    public native void setResult(DetectResult result);

    public native void showRetryPop(String reasonString);

    @Override
    public native void setRetry(String check);

}
