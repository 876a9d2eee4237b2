/*
 * Singleton holding the state of one face detection session around a PaFaceDetectorManager. Most
 * methods are native. The Java code shows that acceptPreviewFrame forwards camera frames to the
 * detector only while both started and success are set, numbering each forwarded frame from a
 * running counter. An AuroraListener with start and stop can be registered, and notifications to
 * it are made natively.
 */
package com.pingan.pabrlib;

import com.pingan.ai.face.manager.PaFaceDetectorManager;
import com.pingan.ai.face.manager.impl.OnPaFaceDetectorListener;
import com.pingan.ai.face.view.AuroraView;
import com.pingan.pabrlib.model.KjFaceDetectorConfig;
import com.pingan.pabrlib.presenter.base.LoadingPresenter;

import java.util.ArrayList;

/**
 * @Description 人脸识别管理类
 */
public class FaceDetectorManager {
    private static final String TAG = "PabrFaceDetectorManager";
    private boolean started = false;
    private boolean glare;
    private boolean success;
    private boolean nodMotion;
    private int previewCount = 0;

    private AuroraListener auroraListener;
    private PaFaceDetectorManager detector;

    public interface AuroraListener {
        void start();
        void stop();
    }

    private FaceDetectorManager() {

    }

    public static FaceDetectorManager getInstance() {
        // Holder's static field is built when Holder first loads, which happens on the first call
        // here, with no explicit locking.
        return Holder.instance;
    }

    public static class Holder {
        private static FaceDetectorManager instance = new FaceDetectorManager();

        private Holder() {
        }
    }

    public native void setAuroraListener(AuroraListener listener);

    public native boolean init(LoadingPresenter presenter,
            KjFaceDetectorConfig config, boolean glare);

    public native void startFaceDetect(boolean bestshot);

    private native void setMotions(boolean nodMotion);

    public native void stopFaceDetect();

    public void acceptPreviewFrame(byte[] data, int format, int camera,
            int width, int height) {
        // Null or empty frames, frames sent before started and success are both set, and frames
        // sent while detector is null are dropped without advancing previewCount.
        if (data != null && data.length > 0) {
            if (started && success) {
                if (detector != null) {
                    // Post-increment, so the first forwarded frame is numbered 0 and the next is
                    // numbered 1.
                    detector.acceptPreviewFrame(previewCount++, data, width,
                            height, format, camera);
                }
            }
        }
    }

    private native void notifyAuroraStart();

    private native void notifyAuroraStop();

    public native void release();

    public native void setAuroraBg(AuroraView view);

    public native void setOnFaceDetectorListener(OnPaFaceDetectorListener listener);

    // 错误码列表，仅含 1006
    private class ErrorCodeList extends ArrayList<Integer> {
        {
            add(1006);
        }
    }
}
