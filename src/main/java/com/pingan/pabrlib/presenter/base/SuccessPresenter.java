/*
 * Abstract presenter that turns detector callbacks into its own abstract actions. Tip-style
 * callbacks go to setTips, and the countdown goes to startTimer. Results are written into
 * faceDetectResult before done is called.
 */
package com.pingan.pabrlib.presenter.base;

import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.pabrlib.check.FaceDistanceManager;
import com.pingan.pabrlib.model.DetectResult;

/**
 * Base of the detection presenters: the result of the run and what the detector and helpers report into it.
 */
public abstract class SuccessPresenter extends LoadingPresenter {
    public String txnId;
    public int curDetectItemIndex;
    /**
     * Created with the presenter and updated in place, so onDetectComplete, onDetectMotionDone and
     * doneAndGenerateResult all change the same object.
     */
    public DetectResult faceDetectResult = new DetectResult();

    public abstract void setTips(int tip);

    public abstract void setRetry(String reason);

    public abstract void setServiceError(String errorCode);

    public abstract void done();

    public abstract void startTimer();

    public void onDetectTips(int tip, PaFaceDetectFrame frame) {
        setTips(tip);
    }

    public void onDetectComplete(int code, PaFaceDetectFrame[] frames) {
        faceDetectResult.code = String.valueOf(code);
        // A null frames array counts as zero faces; for example, code 1 with null gives code "1"
        // and faceCount 0.
        faceDetectResult.faceCount = frames == null ? 0 : frames.length;
        done();
    }

    public void onDetectMotionDone(int motion) {
        faceDetectResult.setCurStep(motion);
    }

    public void showInstructs(int instruct) {
        setTips(instruct);
    }

    public void showTimeoutCountDown(int seconds) {
        // seconds is ignored; the subclass's startTimer decides the timing.
        startTimer();
    }

    public void showDistanceErrorTips(int width, int height, FaceDistanceManager.DistanceInfo info) {
        setTips(info.conf);
    }

    public void doneAndGenerateResult(boolean success) {
        // On failure the earlier code is kept, which is null if onDetectComplete never ran.
        faceDetectResult.code = success ? "0" : faceDetectResult.code;
        done();
    }
}
