/*
 * Runs the overall face-detection flow over a list of per-step BaseFaceDetectPresenter instances,
 * the one currently active, and an end presenter. Camera frames enter through onPreviewFrame and
 * go to the current step after a warm-up count. Each EventBus subscriber for back-to-redetect,
 * detection done, error and preview events receives on the main thread, then posts a Runnable to a
 * main-looper Handler, so its work runs on a later pass of the message loop. The constructor
 * initializes the SpartaDetectManager singleton with the config's Sparta settings before any frame
 * can arrive.
 */
package com.pingan.pabrlib.presenter;

import android.os.Handler;
import android.os.Looper;

import com.pingan.pabrlib.event.BackReDetectEvent;
import com.pingan.pabrlib.event.DetectDoneEvent;
import com.pingan.pabrlib.event.ErrorEvent;
import com.pingan.pabrlib.event.PreviewEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.pingan.pabrlib.model.DetectResult;
import com.pingan.pabrlib.model.FaceDetectConfig;
import com.pingan.pabrlib.model.SpartaDetectManager;
import com.pingan.pabrlib.presenter.base.ActivityLifeCallback;
import com.pingan.pabrlib.presenter.base.LoadingPresenter;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectPresenter extends LoadingPresenter implements FaceDetect, ActivityLifeCallback {
    private static String TAG = "FaceDetectPresenter";

    public FaceDetectConfig config;

    /**
     * While this is null, frames are counted but dropped.
     */
    public BaseFaceDetectPresenter currentDetectPresenter;

    public FaceDetectEndPresenter endPresenter = new FaceDetectEndPresenter();
    public List<BaseFaceDetectPresenter> detectPresenters = new ArrayList<>();

    /**
     * Bound to the main looper, so every Runnable the subscribers post runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private int width, height;
    private DetectResult result = null;
    private boolean isLandscape;
    /**
     * Incremented on every call, including skipped frames and those arriving while no step is set.
     */
    private int frame = 0;
    /**
     * Guards the single call to SpartaDetectManager.tryDetect.
     */
    private boolean detectStarted;

    public FaceDetectPresenter(FaceDetectConfig config, boolean isLandscape) {
        this.config = config;
        this.isLandscape = isLandscape;
        SpartaDetectManager.getInstance().init(this.config.spartaDetectConfig);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackReDetectEvent event) {
        // The event already arrives on the main thread; posting defers the work until the current
        // dispatch has returned.
        handler.post(new Runnable() {
            @Override
            public native void run();
        });
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int format, int rotation) {
        // the first 15 frames are skipped, detection starts with the 16th
        int index = frame++;
        // Example: on the 1st call index is 0 and frame becomes 1, so it returns; on the 16th call
        // index is 15 and the frame is used.
        if (index < 15) return;
        if (currentDetectPresenter == null) return;
        // Fires once, on the first frame from the 16th on that finds a step set.
        if (!detectStarted) {
            detectStarted = true;
            SpartaDetectManager.getInstance().tryDetect();
        }
        // Frames reach the step only after tryDetect has been triggered once.
        currentDetectPresenter.onPreviewFrame(data, width, height, format, rotation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DetectDoneEvent event) {
        handler.post(new Runnable() {
            @Override
            public native void run();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorEvent event) {
        handler.post(new Runnable() {
            @Override
            public native void run();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreviewEvent event) {
        handler.post(new Runnable() {
            @Override
            public native void run();
        });
    }

    private boolean preview = false;

    private native void setCameraPreview(boolean fCloseCardPreviewed, boolean fBlendPreviewed, boolean isDoneFinish);

    private native void startDetect(boolean isBlend);

    private native void foreClosed();

    private native void foreOpened();


    @Override
    public native void start();

    @Override
    public native void stop();

    public native void stopPreview();

    public native void onBackPressed();

    @Override
    public native void canceled();

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    public native void setCameraException();

    @Override
    public native void onDestroy();

    public native void setPreviewedSize(int width, int height);

    public native boolean getCameraPreview();

    @Override
    public native void restart();

    public native boolean isLandscape();

    @Override
    public native void init();

    @Override
    public native void setError(String identifier, String code);

}
