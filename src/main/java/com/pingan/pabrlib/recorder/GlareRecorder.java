/*
 * Video recorder used for glare capture that also runs distance and pose detection on the frames.
 * It turns on timestamp recording in the base class and keeps the most recently accepted frame in
 * a volatile field. A dedicated HandlerThread and Handler can then read that frame, and detection
 * results come back through a PoseDetector callback owned by an MnnDistanceDetectHelper. Start,
 * stop, detection and release are all native.
 */
package com.pingan.pabrlib.recorder;

import android.os.Handler;
import android.os.HandlerThread;

import com.pingan.pabrlib.check.PoseDetector;
import com.pingan.pabrlib.helper.MnnDistanceDetectHelper;
import com.pingan.pabrlib.nativeso.PoseInfo;

public class GlareRecorder extends VideoRecorder<SelfGlareRecordConfig> {
    public static final String TAG = "SelfGlareRecorder";
    /**
     * Message codes for this class's detect handler, kept separate from VideoRecorder's private
     * codes.
     */
    private static final int DETECT = 0;
    private static final int RELEASE = 1;

    private MnnDistanceDetectHelper distanceDetectHelper;
    private volatile boolean mStopByDetected;
    private HandlerThread mDetectThread;
    private volatile Handler mDetectHandler;
    private volatile byte[] mCurrentFrame;
    /**
     * A field initializer, so the callback exists before the constructor body passes it to
     * MnnDistanceDetectHelper.
     */
    private PoseDetector.PoseDetectorCallback callback = new PoseDetector.PoseDetectorCallback() {
        @Override
        
        public native void detectSuccess(PoseInfo poseInfo);

        @Override
        
        public native void detectFail();
    };

    public GlareRecorder(SelfGlareRecordConfig config, SelfGlareRecorderListener listener) {
        // Passing true makes VideoRecorder allocate its pts and fts lists. The super constructor
        // calls init(), which dispatches to this class's native init before distanceDetectHelper
        // is assigned on the next line.
        super(config, listener, true);
        distanceDetectHelper = new MnnDistanceDetectHelper(callback);
    }

    private native void restartByIllegalDetectResult();

    private native boolean realTimeDetect();

    private native void detect(byte[] bytes);

    private native void detectMillisLater(int ms);

    private native void releaseResource();

    @Override
    public native void init();

    @Override
    
    public native void start();

    @Override
    
    public native void stop(long delay);

    @Override
    public native void notifyStop(boolean succeed);

    @Override
    
    public native void release();

    @Override
    public boolean setPreviewFrame(byte[] data, int width, int height, int ori) {
        boolean was = super.setPreviewFrame(data, width, height, ori);
        // A frame the base class rejects clears mCurrentFrame, so no stale frame remains. An
        // accepted frame is published through the volatile field by reference, without a copy.
        mCurrentFrame = !was ? null : data;
        return was;
    }

}
