/*
 * Lazily created singleton. The JVM creates the single RootHelper when getInstance first touches
 * the nested Holder class. Device type lookup is native.
 */
package com.pingan.pabrlib.helper;

public class RootHelper {

    private String deviceType;

    private RootHelper() {
    }

    public static class Holder {
        private static RootHelper rootHelper = new RootHelper();

        private Holder() {
        }
    }

    public static RootHelper getInstance() {
        return Holder.rootHelper;
    }

    public native String getDeviceType();

}
