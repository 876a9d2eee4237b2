/*
 * Reads the app's own package name and version name from a Context. getVersionName returns null
 * when the package manager cannot find the package.
 */
package com.pingan.pabrlib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
