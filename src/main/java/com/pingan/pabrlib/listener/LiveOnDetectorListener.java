/*
 * Adapts the face detector's callbacks to a presenter. Tips and motion-done events pass straight
 * through, and completion passes only when careResult is true. An interrupt logs an event, stores
 * the elapsed duration, asks the presenter to show a retry and may upload the failing frames.
 * Motion tips are tracked so each new motion type is timed in a DurationCounter and uploaded error
 * frames are tagged with the last motion.
 */
package com.pingan.pabrlib.listener;

import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.ai.face.manager.impl.OnPaFaceDetectorListener;
import com.pingan.pabrlib.FaceDetectionApplication;
import com.pingan.pabrlib.R;
import com.pingan.pabrlib.helper.DurationCounter;
import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.helper.KjDetectExceptionReporter;
import com.pingan.pabrlib.model.ActionConfig;
import com.pingan.pabrlib.presenter.BaseFaceDetectPresenter;
import com.pingan.pabrlib.util.Log;

import java.util.List;

/**
 * 普通活体检测回调类
 * */
public class LiveOnDetectorListener<T extends BaseFaceDetectPresenter> extends OnPaFaceDetectorListener {

    protected static final String TAG = "LiveOnPaFaceDetectorListener";

    private long duration = 0;//活体检测时长
    protected T presenter;
    /**
     * When false, onDetectComplete does nothing, so results are not passed to the presenter.
     */
    private boolean careResult = true;

    private DurationCounter counter = new DurationCounter();
    /**
     * -1 means no motion tip has been seen yet.
     */
    private int lastMotionType = -1;
    //图片上传器
    private KjDetectExceptionReporter reporter;

    public LiveOnDetectorListener(T presentr, ActionConfig actionConfig){
        this(presentr, true, actionConfig);

    }

    /**
     * A reporter exists only when actionConfig is non-null and uploadActionErrorImg is set;
     * otherwise error frames are never uploaded. presentr.weFile is read at that point.
     */
    public LiveOnDetectorListener(T presentr, boolean careResult, ActionConfig actionConfig){
        this.presenter = presentr;
        this.careResult = careResult;

        if (actionConfig != null && actionConfig.uploadActionErrorImg) {
            reporter = new KjDetectExceptionReporter(actionConfig.actionErrorImgConfig, presentr.weFile, actionConfig.uploadFailedImgOverTimes);
        }
    }

    /**
     * 检测提示
    * */
   @Override
    public void onDetectTips(int i, PaFaceDetectFrame paFaceDetectFrame) {
        if(presenter == null) {
            return;
        }
        presenter.onDetectTips(i,paFaceDetectFrame);
    }

    /**
     * 检测失败中断
     */
    @Override
    public void onInterruptError(int i, List<PaFaceDetectFrame> paFaceDetectFrames) {
        // The event name is built from the presenter's detect name, so presenter must be set
        // before an interrupt arrives.
        EventManager.getInstance().onEvent(presenter.detect.getName() + "Detect%s","onInterruptError " + i,"Exception");
        // The duration is captured when the interrupt arrives; getDuration returns 0 until the
        // first interrupt.
        duration = counter.getDuration();
        Log.w(TAG, "onInterruptError: " + i);

        //上传检测失败错误图
        presenter.setRetry(FaceDetectionApplication.getContext().getString(R.string.pabr_illegal_title));
        // An upload needs both a reporter and a non-null frame list.
        if (reporter != null && paFaceDetectFrames != null) {
            reporter.tryUploadErrFrame(i, paFaceDetectFrames, duration, lastMotionType);
        }

    }

    /**
     * 成功时进行通知
     * */
    @Override
    public void onDetectComplete(int i, PaFaceDetectFrame[] paFaceDetectFrames){
        if(presenter == null) return;
        if(!careResult) return;
        presenter.onDetectComplete(i ,paFaceDetectFrames);
    }



    /**
     * 动作完成后
     * */
    @Override
    public void onDetectMotionDone(int i) {
        if(presenter == null) return;
        presenter.onDetectMotionDone(i);
    }

    /**
     * 动作提示
     * */
    @Override
    public void onDetectMotionTips(int i) {
        // Only changes are recorded, so repeated tips of the same type record once. A change to -1
        // updates lastMotionType without recording.
        if (i != lastMotionType) {
            lastMotionType = i;
            if (lastMotionType != -1) {
                counter.record("Motion[" + i + "]");
            }
        }
    }

    public long getDuration() {
        return duration;
    }
}
