/*
 * Static holder for the application, an in-memory log list and a floating log window with its
 * adapter and handler. Setup and the window and log operations run in native code, and
 * DetectionInitiator calls init after its libraries load.
 */
package com.pingan.pabrlib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.pingan.pabrlib.model.LogModel;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectionApplication {
    private static Application context;
    /**
     * Shared for the whole process and starts empty. LogAdapter.getItem reads it directly.
     */
    static List<LogModel> logs = new ArrayList<>();
    private static FrameLayout dragView = null;
    private static WindowManager windowManager = null;
    private static BaseAdapter adapter = null;
    private static Handler handler = null;

    public static native void init(Application application);

    public static native Context getContext();

    public static native void addLog(String text, boolean highLine);

    public static native void addLog(String text);

    private static native String getLogs();

    public native static void attachWindow();

    public native static void detachWindow();
}
