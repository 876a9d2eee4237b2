// Stand-in for the Ping An face SDK's detector listener, which no registry serves: only the members this app overrides.
package com.pingan.ai.face.manager.impl;

import com.pingan.ai.face.entity.PaFaceDetectFrame;

import java.util.List;

public abstract class OnPaFaceDetectorListener {
    public void onDetectTips(int tip, PaFaceDetectFrame frame) {
    }

    public void onInterruptError(int error, List<PaFaceDetectFrame> frames) {
    }

    public void onDetectComplete(int code, PaFaceDetectFrame[] frames) {
    }

    public void onDetectMotionDone(int motion) {
    }

    public void onDetectMotionTips(int motion) {
    }
}
