/*
 * Holds the result code, message and modified image fixed in the constructor, plus duration and
 * resultLevelInfo, which are filled in afterwards. getName always answers DetectItem.ITEM_LIVE,
 * the same check item that living reports use.
 */
package com.pingan.pabrlib.model;

/**
 * The living-detection outcome and the face image to upload.
 */
public class FaceDetectedInfo {
    private final String resultCode;
    private final String message;
    public final String modifiedImage;
    public long duration;
    public String resultLevelInfo;

    public FaceDetectedInfo(String resultCode, String message, String modifiedImage) {
        this.resultCode = resultCode;
        this.message = message;
        this.modifiedImage = modifiedImage;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return DetectItem.ITEM_LIVE;
    }
}
