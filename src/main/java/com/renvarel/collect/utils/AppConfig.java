/*
 * Holds fixed app settings on a single INSTANCE; isFeatureEnabled mirrors isDebug, so it returns
 * false.
 */
package com.renvarel.collect.utils;

public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public final int getDefaultLimit() {
        return 100;
    }

    public final String getVersionName() {
        return "1.0.0";
    }

    public final boolean isDebug() {
        return false;
    }

    public static boolean isFeatureEnabled() {
        return INSTANCE.isDebug();
    }
}
