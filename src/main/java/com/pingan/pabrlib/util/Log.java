/*
 * Static wrappers that check Global.enableLog on every call, so the flag takes effect at runtime.
 * Shorter overloads fill in the "Pabr" tag and a null throwable.
 */
package com.pingan.pabrlib.util;

import com.pingan.pabrlib.Global;

/**
 * The library's log: writes to android.util.Log while the host enabled it (FaceDetectionConfig.enableLog).
 */
public class Log {
    private static final String TAG = "Pabr";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        // Without args, msg is logged as it is, even if it contains "%"; with args it goes through
        // String.format, which throws on a bad pattern.
        if (Global.enableLog) android.util.Log.d(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void i(String tag, String msg) {
        if (Global.enableLog) android.util.Log.i(tag, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (Global.enableLog) android.util.Log.w(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg, null);
    }

    public static void e(Throwable e) {
        // The message is e.toString(), or "null" when the throwable is null.
        e(TAG, String.valueOf(e), e);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable e) {
        if (Global.enableLog) android.util.Log.e(tag, msg, e);
    }
}
