/*
 * Drives a two-step distance check on camera frames: the user must first move back, then move
 * forward. setPreviewFrame feeds frames to MnnDistanceDetectHelper, whose callback updates
 * FaceDistanceManager and then either shows distance tips or advances the step list through
 * doStep. start() must run before any progress, because doStep ignores readings while start is
 * false. Once the forward step matches, the helper finishes and the presenter generates a
 * successful result.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.FaceDetectionApplication;
import com.pingan.pabrlib.check.FaceDistanceManager;
import com.pingan.pabrlib.check.PoseDetector;
import com.pingan.pabrlib.model.LandmarkDetectItem;
import com.pingan.pabrlib.nativeso.PoseInfo;
import com.pingan.pabrlib.presenter.LandMarkDetectPresenter;
import com.pingan.pabrlib.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LandmarkHelper {
    private static final int STEP_MOVE_BACK = 1;
    private static final int STEP_MOVE_FORWARD = 2;
    private static final String TAG = "PabrLandmarkHelper";
    /**
     * Holds the pending steps with the current step at the head; initializeStep builds it as
     * move-back, then move-forward.
     */
    private List<Integer> steps;
    /**
     * Becomes true once the current step's instruction has been shown; after that, each detected
     * reading counts toward a match instead of showing the instruction again. moveNextStep clears
     * it.
     */
    private boolean pullFarAndPullClose = false;
    private DurationCounter counter = new DurationCounter();
    private volatile boolean start = false;
    private LandMarkDetectPresenter presenter;
    private LandmarkDetectItem config;
    private int width;
    private int height;
    /**
     * Set only on a successful forward match and never cleared here; it stops both doStep and
     * setPreviewFrame.
     */
    private boolean isFinish;
    private PoseDetector.PoseDetectorCallback callback = new PoseDetector
            .PoseDetectorCallback() {
        @Override
        public void detectFail() {
            FaceDistanceManager.DistanceInfo info = faceDistanceManager
                    .updateDistance(width, height, false);
            presenter.showDistanceErrorTips(width, height, info);
        }

        @Override
        public void detectSuccess(PoseInfo poseInfo) {
            FaceDistanceManager.DistanceInfo info = faceDistanceManager
                    .updateDistance(width, height, true);
            // Only a confidence of 1 advances the steps; any other value shows distance tips built
            // from the same info.
            if (info.conf == 1) {
                doStep(info.distancePercent);
            } else {
                presenter.showDistanceErrorTips(width, height, info);
            }

        }
    };

    FaceDistanceManager faceDistanceManager = new FaceDistanceManager
            (FaceDetectionApplication.getContext());
    private MnnDistanceDetectHelper distanceDetectHelper = new
            MnnDistanceDetectHelper(callback);

    public LandmarkHelper(LandMarkDetectPresenter presenter) {
        this.presenter = presenter;
        this.config = presenter.detect;
        init();
    }

    private boolean isFinish() {
        return isFinish;
    }

    private void setFinish() {
        isFinish = true;
    }

    private synchronized void doStep(float percent) {
        if (steps == null
                || steps.isEmpty()
                || presenter.getIsDoneFinish()
                || isFinish()
                || !start)
            return;
        // Any positive distance percent counts as detected. Zero or negative values leave the step
        // unchanged, since both step methods act only when detected is true.
        boolean detected = percent > 0;
        int now = steps.get(0);
        switch (now) {
            case STEP_MOVE_BACK:
                moveBack(detected);
                break;
            case STEP_MOVE_FORWARD:
                moveForward(detected);
                break;
        }
    }

    private synchronized void initializeStep(float percent) {
        if (config == null) return;
        if (steps == null) {
            steps = new CopyOnWriteArrayList<>();
        } else {
            steps.clear();
        }
        steps.add(STEP_MOVE_BACK);
        steps.add(STEP_MOVE_FORWARD);
        Log.d(TAG, "steps = " + steps);
        // With backFirstStatus set, the move-back step is kept and doStep is called with the given
        // percent; at start that percent is 0, so nothing happens yet. Otherwise move-back is
        // dropped at once and only move-forward remains.
        if (config.backFirstStatus) {
            doStep(percent);
        } else {
            moveNextStep();
        }
    }

    /**
     * 移远方
     *
     * @param detected 是否检测到有效距离
     */
    private void moveBack(boolean detected) {
        if (detected) {
            if (pullFarAndPullClose) {
                // DurationCounter decides the match; until it reports one, each detected reading
                // calls countMatch again.
                boolean match = counter.countMatch(-1, 200, 500, null);
                Log.d(TAG, "moveBack match=" + match);
                if (match) {
                    moveNextStep();
                }
            } else {
                // The first detected reading in this step only shows the move-back instruction and
                // resets the counter, so counting starts from this point.
                pullFarAndPullClose = true;
                presenter.showInstructs(CommonConfig.INSTRUCTS_MOVE_BACK);
                counter.reset();
            }
        }
    }

    private void moveForward(boolean detected) {
        if (detected) {
            if (pullFarAndPullClose) {
                boolean match = counter.countMatch(1, 200, 500, null);
                Log.d(TAG, "moveForward match=" + match);
                if (match) {
                    // The finished flag is set before the presenter is told, so readings that
                    // arrive after this point are ignored by doStep and setPreviewFrame.
                    setFinish();
                    presenter.faceDetectResult.setCurStep(presenter
                            .curDetectItemIndex);
                    presenter.doneAndGenerateResult(true);
                }
            } else {
                pullFarAndPullClose = true;
                presenter.showInstructs(CommonConfig.INSTRUCTS_MOVE_FORWARD);
                counter.reset();
            }
        }
    }

    private void moveNextStep() {
        // Removes the finished head step, restarts the step timeout countdown, and resets the
        // counter and flag so the next step shows its own instruction first.
        steps.remove(0);
        Log.d(TAG, "moveNextStep steps = " + steps);
        presenter.showTimeoutCountDown(CommonConfig.TIMEOUT_STEP_POSE);
        counter.reset();
        pullFarAndPullClose = false;
    }

    public void stop() {
        // This only blocks doStep; frames still reach the detector, and distance tips are still
        // shown on failed or low-confidence readings.
        this.start = false;
    }

    public void start() {
        // Each call rebuilds the step list, so a restart begins again at the first step.
        this.start = true;
        distanceDetectHelper.reset();
        PoseDetector.getInstance().registerCallback(callback);
        initializeStep(0f);
        counter.reset();
    }

    private void init() {

    }

    public void setPreviewFrame(byte[] nv21, int width, int height, int
            rotated) {
        // Frames with zero width, no data, or arriving after finishing are dropped. width and
        // height are stored before detect because the callback reads them to update distances.
        if (width == 0 || nv21 == null || isFinish()) {
            return;
        }
        this.width = width;
        this.height = height;
        distanceDetectHelper.detect(nv21, width, height, rotated);
    }

    public void reportCancel() {
        faceDistanceManager.reportCancel();
    }

    public void reportRetry() {
        faceDistanceManager.reportRetry();
    }
}
