/*
 * Detection step for the glare item. Each preview frame goes to the shared FaceDetectorManager and
 * also to a VideoRecorder while one is set. The listener, upload helper and doneByDetectDone flag
 * are package-private so KjGlareDetectRecorderListener can use them when recording stops.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.FaceDetectorManager;
import com.pingan.pabrlib.helper.GlareUploadHelper;
import com.pingan.pabrlib.listener.KjGlareOnDetectorListener;
import com.pingan.pabrlib.model.KjFaceDetectorConfig;
import com.pingan.pabrlib.model.KjGlareDetectItem;
import com.pingan.pabrlib.model.WeFile;
import com.pingan.pabrlib.recorder.VideoRecorder;

public class KjGlareDetectPresenter extends BaseFaceDetectPresenter<KjGlareDetectItem> {

    static final String TAG = "KjGlareFaceDetectPresenter";

    KjGlareOnDetectorListener listener;
    GlareUploadHelper helper;
    /**
     * Volatile because it is read on each frame and may be set elsewhere; onPreviewFrame copies it
     * to a local before use.
     */
    private volatile VideoRecorder recorder;

    private boolean glareDone = false;
    /**
     * Starts true and is passed to the upload helper when a recording stops; volatile so that
     * reader sees the latest write.
     */
    volatile boolean doneByDetectDone = true;

    public KjGlareDetectPresenter(KjGlareDetectItem detectItem, KjFaceDetectorConfig config,
                                  boolean isLandscape, WeFile weFile, boolean isDoneFinish) {
        super(detectItem, config, isLandscape, weFile, isDoneFinish);
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int format, int rotation) {
        FaceDetectorManager.getInstance().acceptPreviewFrame(data, width, height, format, rotation);
        // One read of the volatile field, so the null check and the call use the same recorder
        // even if the field is cleared in between.
        VideoRecorder recorder = this.recorder;
        if (null != recorder) {
            recorder.setPreviewFrame(data, width, height, rotation);
        }
    }

    @Override
    public native boolean doneSyncReport();

    public native void startKjGlare();

    @Override
    public native void init();

    @Override
    public native void start();

    @Override
    public native void stop();

    @Override
    public native void canceled();

    public native boolean onInterruptError();

    @Override
    public native void done();

    @Override
    public native void setRetry(String tips);

    @Override
    public native void onDestroy();

}
