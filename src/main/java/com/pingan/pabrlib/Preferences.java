package com.pingan.pabrlib;

import android.content.Context;

import com.pingan.pabrlib.helper.CommonConfig;

/**
 * The library's saved state: how often the camera permission was refused.
 */
public class Preferences {
    private static final String NAME = "pabr_preferences";
    private static final String CAMERA_DENIED = "camera_denied";

    public static void saveCameraDenied(Context context) {
        int count = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(CAMERA_DENIED, 0);
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(CAMERA_DENIED, count + 1).apply();
    }

    /** After a second refusal the page offers no retry, only closing. */
    public static int getFailedModeByCameraDenied(Context context) {
        int count = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(CAMERA_DENIED, 0);
        return count > 1 ? CommonConfig.FAILED_MODE_CLEAR_BUTTON : CommonConfig.FAILED_MODE_RETRY;
    }
}
