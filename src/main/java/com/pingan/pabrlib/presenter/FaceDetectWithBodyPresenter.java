/*
 * Abstract presenter for a DetectItem step. It passes its five constructor arguments straight to
 * BaseFaceDetectPresenter. setKjDetectErrorCode only forwards its code and message, unchanged, to
 * setError.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.model.DetectItem;
import com.pingan.pabrlib.model.KjFaceDetectorConfig;
import com.pingan.pabrlib.model.WeFile;

/**
 * A detection step whose recorded video is uploaded by GlareUploadHelper.
 */
public abstract class FaceDetectWithBodyPresenter<T extends DetectItem> extends BaseFaceDetectPresenter<T> {
    public FaceDetectWithBodyPresenter(T detect, KjFaceDetectorConfig config, boolean isLandscape, WeFile weFile, boolean isDoneFinish) {
        super(detect, config, isLandscape, weFile, isDoneFinish);
    }

    public void setKjDetectErrorCode(String code, String message) {
        setError(code, message);
    }
}
