package com.pingan.pabrlib;

/**
 * One start's parameters; FaceDetection.start sends them on as JSON, read back by FaceInitiator.
 */
public class FaceDetectionParam {
    public String userId;
    public String userType;
    public String sceneCode;
    public boolean showGuidePage;
    public boolean needReturnFaceImage;
    public int catchTimeoutNum;
    public boolean noneEnv;
    public boolean suitableAging;
}
