/*
 * Abstract base for one face-detection step, typed by the detect item it drives. The constructor
 * stores the item, detector config, orientation, output WeFile and isDoneFinish flag, then calls
 * init(). A static factory takes a generic DetectItem, while each subclass constructor takes its
 * own item type. A CountDownTimer field holds the step timer, and DETECT_TIMEOUT_MILLIS is a fixed
 * 20-second figure. Subclasses must implement doneSyncReport and handle preview frames themselves.
 */
package com.pingan.pabrlib.presenter;

import android.os.CountDownTimer;

import com.pingan.pabrlib.eauth.PabrTips;
import com.pingan.pabrlib.listener.TipsNotify;
import com.pingan.pabrlib.model.DetectItem;
import com.pingan.pabrlib.model.DetectResult;
import com.pingan.pabrlib.model.KjFaceDetectorConfig;
import com.pingan.pabrlib.model.WeFile;
import com.pingan.pabrlib.presenter.base.ActivityLifeCallback;
import com.pingan.pabrlib.presenter.base.SuccessPresenter;

public abstract class BaseFaceDetectPresenter<T extends DetectItem>
        extends SuccessPresenter
        implements FaceDetect, TipsNotify, ActivityLifeCallback {
    private static final String TAG = "BaseFaceDetectPresenter";

    protected final KjFaceDetectorConfig config;
    protected final boolean isLandscape;
    protected final boolean isDoneFinish;
    /**
     * Public and final, so callers can read the step's item but the presenter never swaps it.
     */
    public final T detect;
    public WeFile weFile;

    private boolean done = false;

    private DetectResult result;

    protected int width, height;
    protected boolean waitingDone = false;
    protected boolean paused = false;

    public BaseFaceDetectPresenter(T detect, KjFaceDetectorConfig config, boolean isLandscape, WeFile weFile, boolean isDoneFinish) {
        this.detect = detect;
        this.config = config;
        this.isLandscape = isLandscape;
        this.isDoneFinish = isDoneFinish;
        this.weFile = weFile;
        // init() runs last so every field above is already set. A subclass's declared field
        // initializers run only after this constructor returns, so they are not yet applied while
        // init() runs.
        init();
    }

    private CountDownTimer timerTask;

    /**
     * 20 * 1000L = 20000 ms; the long literal keeps the product in long arithmetic.
     */
    public static final long DETECT_TIMEOUT_MILLIS = 20 * 1000L;

    public static native BaseFaceDetectPresenter newInstance(DetectItem item, KjFaceDetectorConfig config,
            boolean isLandscape, WeFile weFile, boolean isDoneFinish);

    public native long getTimeoutDuration();

    @Override
    public native void init();

    @Override
    public native void canceled();

    public native void done();

    public native void doneIfWaitFor(String resultExt, String extMsg);

    public native void doneIfWaitFor();

    private native void detectDone();

    public native boolean getIsDoneFinish();

    public native void setRetry();

    public native boolean getDone();

    public native void setRetry(String reason);

    @Override
    public native void start();

    public native void start(boolean isRetry);

    @Override
    public native void stop();

    @Override
    public native void restart();

    public native void setResult(DetectResult result);

    @Override
    public native void setTips(int tip);

    @Override
    public native void setTips(PabrTips.Tips tips);

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    public native void onDestroy();

    public native void startPreview(boolean isRecorder);

    public native void stopPreview();

    /**
     * Each subclass here overrides this as a native method.
     */
    public abstract boolean doneSyncReport();

    public native void showRotate(boolean whRotate);

    public native void setPreviewSize(int width, int height);

    public native void startTimer();

    public native void stopTimer();

    public native void timeout();

    @Override
    public native void setServiceError(String errorCode);

    @Override
    public native void setError(String identifier, String code);

}
