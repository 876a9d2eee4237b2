/*
 * Process-wide single instance that stores the SpartaDetectConfig given through init.
 */
package com.pingan.pabrlib.model;

public class SpartaDetectManager {

    private static final String TAG = "SpartaDetectManager";

    private SpartaDetectConfig config;


    public static class Holder {
        private static SpartaDetectManager instance = new SpartaDetectManager();

        private Holder() {
        }
    }

    /**
     * Holder's static field is created once, when the JVM first initialises Holder on access to
     * it.
     */
    public static SpartaDetectManager getInstance() {
        return Holder.instance;
    }

    private SpartaDetectManager() {
    }

    /**
     * Replaces any earlier config and returns this so calls can be chained.
     */
    public SpartaDetectManager init(SpartaDetectConfig config) {
        this.config = config;
        return this;
    }

    public void tryDetect() {
    }

}
