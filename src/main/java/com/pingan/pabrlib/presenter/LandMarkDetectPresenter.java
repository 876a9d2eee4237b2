/*
 * Detection step for the landmark item. It passes no WeFile to the base class. Preview frames go
 * to a LandmarkHelper built around this presenter instead of FaceDetectorManager.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.helper.LandmarkHelper;
import com.pingan.pabrlib.model.KjFaceDetectorConfig;
import com.pingan.pabrlib.model.LandmarkDetectItem;

public class LandMarkDetectPresenter extends BaseFaceDetectPresenter<LandmarkDetectItem> {

    private static final String TAG = "LandMarkDetectPresenter";

    public LandMarkDetectPresenter(LandmarkDetectItem detectItem, KjFaceDetectorConfig config,
                                   boolean isLandscape, boolean isDoneFinish) {
        super(detectItem, config, isLandscape, null, isDoneFinish);
    }

    @Override
    public native void canceled();

    @Override
    public native boolean doneSyncReport();

    @Override
    public native void onDestroy();

    @Override
    public native void setRetry();

    @Override
    public native void start();

    @Override
    public native void stop();

    /**
     * Assigned only after the base constructor, including its init() call, has returned, so it is
     * still null while init() runs.
     */
    private LandmarkHelper landmarkHelper = new LandmarkHelper(this);

    // 接收预览信息
    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int format, int rotation) {
        // A single read gives the null check and the call the same helper reference.
        LandmarkHelper landmarkHelper = this.landmarkHelper;
        if (null != landmarkHelper) {
            landmarkHelper.setPreviewFrame(data, width, height, rotation);
        }
    }
}
