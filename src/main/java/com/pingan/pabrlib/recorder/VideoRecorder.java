/*
 * Generic video recorder for camera frames. setPreviewFrame is the producer side: it stamps each
 * frame with the wall-clock time and queues it in a thread-safe queue. Old frames are dropped, so
 * at most six are held. Encoding through VideoEncoder, muxing through MediaMuxer on a
 * HandlerThread, and start, stop and release are native, and they share state through the volatile
 * flags mRecording, mStopping and mReleased.
 */
package com.pingan.pabrlib.recorder;

import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;

import com.pingan.pabrlib.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoRecorder<T extends RecordConfig> {
    public static final String TAG = "VideoRecorder";
    /**
     * Message codes for the record handler.
     */
    private final static int ENCODING = 1;
    private final static int STOP = 2;
    private final static int START = 0;
    private final static int RELEASE = 3;
    private static final int POOL_CAPACITY = 5;

    /**
     * LinkedBlockingQueue has no bound of its own here; the only limit is the drop step in
     * setPreviewFrame.
     */
    private volatile Queue<FrameData> mPreviewBuffers = new LinkedBlockingQueue<>();
    protected RecorderListener listener;
    private MediaMuxer mMuxer;
    private boolean mMuxerStarted;
    private VideoEncoder mEncoder;
    private volatile Handler mRecordHandler;
    private HandlerThread mRecordThread;
    private byte[] mRawData;
    protected volatile boolean mRecording;
    protected volatile boolean mStopping;
    protected volatile boolean mReleased;
    private long mStartTimeMillis;
    private int frameCount = 0;
    protected T config;
    /**
     * pts and fts stay null unless the recordTimes constructor argument is true.
     */
    private List<Long> pts;
    protected List<Long> fts;

    
    public VideoRecorder(T config, RecorderListener listener) {
        this(config, listener, false);
    }

    
    public VideoRecorder(T config, RecorderListener listener, boolean recordTimes) {
        this.config = config;
        this.listener = listener;
        // init() runs before pts and fts exist. A subclass override of init also runs before the
        // subclass's own fields are assigned.
        init();
        if (recordTimes) {
            pts = new ArrayList<>(60);
            fts = new ArrayList<>(60);
        }
    }

    private synchronized native void startRecord();

    private native void encode();

    private native void muxering();

    private native void release(boolean stopSnapshot);

    private native void notifyException(Throwable th);

    private native void notifyStart();

    public native void init();

    public native void start();

    public native void stop();

    public native void stop(long millis);

    public native void notifyStop(boolean stopSnapshot);

    
    public native void release();

    
    public native boolean isDone();

    
    public boolean setPreviewFrame(byte[] data, int width, int height, int ori) {
        // Once isDone reports true, frames are refused with false and nothing is queued.
        if (isDone()) {
            Log.e(TAG, "not except frame");
            return false;
        }

        if (config != null) {
            // The orientation is written to the shared config on every frame, so the latest
            // frame's value wins.
            config.ori = ori;
        }

        // drop the oldest frame when the buffer pool is full
        if (mPreviewBuffers.size() > POOL_CAPACITY) {
            // The check runs before adding. With five frames queued nothing is dropped and the
            // queue grows to six; with six, the oldest is removed and the new one brings it back
            // to six.
            mPreviewBuffers.poll();
        }

        // The caller's array is queued by reference, so it must not be reused while the frame is
        // still queued.
        mPreviewBuffers.add(new FrameData(data));

        return true;
    }

    /**
     * A non-static inner class, so each frame also keeps a reference to its recorder.
     */
    public class FrameData {
        public final byte[] data;
        public final long timeStampsMillis;

        public FrameData(byte[] data) {
            this.data = data;
            // Wall-clock time at enqueue, not at capture; it can jump if the system clock changes.
            timeStampsMillis = System.currentTimeMillis();
        }
    }

}
