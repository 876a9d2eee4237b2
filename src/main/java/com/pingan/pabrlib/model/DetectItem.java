/*
 * Abstract base of the detection steps. Subclasses supply getName and getDetectName, and the
 * shared public fields carry a light threshold and upload settings. The ITEM_ constants are the
 * names that subclasses and DataReport use.
 */
package com.pingan.pabrlib.model;

/**
 * One step of a detection run, as the server configures it.
 */
public abstract class DetectItem {
    public static final String ITEM_LIVE = "Living";
    public static final String ITEM_ENV_LIGHT = "EnvLight";
    public static final String ITEM_KJ_GLARE = "KjGlare";
    public static final String ITEM_LANDMARK = "Landmark";
    public static final String ITEM_SELF_GLARE = "SelfGlare";
    public float lightDetectThreshold;
    public boolean uploadData;
    public int uploadRetry;

    public abstract String getName();

    public abstract String getDetectName();
}
