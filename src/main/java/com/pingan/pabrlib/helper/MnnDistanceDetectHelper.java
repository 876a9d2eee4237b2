/*
 * Passes each NV21 frame, with its size and rotation, to the shared MnnFaceDetector together with
 * the fixed callback. When the detector throws DetectingException the frame is dropped and the
 * count logged.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.check.DetectingException;
import com.pingan.pabrlib.check.MnnFaceDetector;
import com.pingan.pabrlib.check.PoseDetector;
import com.pingan.pabrlib.util.Log;

/**
 * Sends preview frames to the pose detector, one at a time.
 */
public class MnnDistanceDetectHelper {
    private final PoseDetector.PoseDetectorCallback callback;
    private int frames;

    public MnnDistanceDetectHelper(PoseDetector.PoseDetectorCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        frames = 0;
    }

    public void detect(byte[] nv21, int width, int height, int rotated) {
        try {
            MnnFaceDetector.getInstance().detect(nv21, width, height, rotated, callback);
            // Counts only frames the detector accepted, and reset sets the count back to 0.
            frames++;
        } catch (DetectingException e) {
            Log.d("MnnDistanceDetectHelper", "busy at frame " + frames);
        }
    }
}
