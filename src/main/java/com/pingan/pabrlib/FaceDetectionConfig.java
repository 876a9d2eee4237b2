package com.pingan.pabrlib;

/**
 * What the host hands to new FaceDetection(application, config).
 */
public class FaceDetectionConfig {
    public String appId;
    public String appKey;
    public String systemId;
    public String deviceId;
    /** host certificates kept in assets, for the HTTPS clients */
    public String[] certificates;
    public boolean showHintDialog;
    public String env;
    public boolean enableLog;
    public boolean logVisual;
    public boolean showGlareVideo;
}
