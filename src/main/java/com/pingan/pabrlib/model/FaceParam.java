package com.pingan.pabrlib.model;

/**
 * The start parameters (FaceDetectionParam) as FaceInitiator reads them back from JSON.
 */
public class FaceParam {
    public String userId;
    public String userType;
    public String sceneCode;
    public boolean showGuidePage;
    public boolean needReturnFaceImage;
    public int catchTimeoutNum;
    public boolean noneEnv;
    public boolean suitableAging;
}
