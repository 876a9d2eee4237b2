/*
 * Static settings read across the library. init overwrites all ten fields together, and a later
 * call replaces every value. Until init runs, the strings and the array are null and the flags are
 * false.
 */
package com.pingan.pabrlib;

/**
 * The host's settings for the library, set once by DetectionInitiator.initialize.
 */
public class Global {
    public static final String PARAMS_KEY_STEP_A = "stepA";
    public static String appId;
    public static String appKey;
    public static String systemId;
    public static String deviceId;
    public static String[] assetsHosts;
    public static boolean showHintDialog;
    public static String env;
    public static boolean enableLog;
    public static boolean logVisual;
    public static boolean showGlareVideo;

    /**
     * Copies the arguments straight into the static fields with no checks, so null values are kept
     * as given.
     */
    public static void init(String appId, String appKey, String systemId, String deviceId, String[] certificates,
            boolean showHintDialog, String env, boolean enableLog, boolean logVisual, boolean showGlareVideo) {
        Global.appId = appId;
        Global.appKey = appKey;
        Global.systemId = systemId;
        Global.deviceId = deviceId;
        // The certificates argument is stored under the name assetsHosts.
        Global.assetsHosts = certificates;
        Global.showHintDialog = showHintDialog;
        Global.env = env;
        Global.enableLog = enableLog;
        Global.logVisual = logVisual;
        Global.showGlareVideo = showGlareVideo;
    }
}
