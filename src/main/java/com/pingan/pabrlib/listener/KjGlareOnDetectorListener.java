/*
 * Forwards face-detector callbacks to a KjGlareDetectPresenter with completion results ignored
 * (careResult is false). The presenter can take over interrupt errors, and motion tips are
 * dropped.
 */
package com.pingan.pabrlib.listener;

import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.pabrlib.model.ActionConfig;
import com.pingan.pabrlib.presenter.KjGlareDetectPresenter;

import java.util.List;

/**
 * 空间光反射的回调类
 *
 */
public class KjGlareOnDetectorListener extends LiveOnDetectorListener<KjGlareDetectPresenter> {

    private boolean start = false;
    public KjGlareOnDetectorListener(KjGlareDetectPresenter presentr, ActionConfig actionConfig) {
        super(presentr, false, actionConfig);
    }

    /**
     * When presenter.onInterruptError() returns true, the base handling is skipped: the event, the
     * retry prompt and the error-frame upload.
     */
    @Override
    public void onInterruptError(int i, List<PaFaceDetectFrame> list) {
        //KJ活体特殊早返回
        if (presenter.onInterruptError()) return;

        super.onInterruptError(i, list);
    }

    public void reset() {
        start = false;
    }

    /**
     * The empty override means the base class never updates lastMotionType or records motion
     * timings for this listener.
     */
    @Override
    public void onDetectMotionTips(int lastMotionType) {
    }
}
