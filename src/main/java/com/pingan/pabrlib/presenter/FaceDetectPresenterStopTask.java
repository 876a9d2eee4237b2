/*
 * Runnable that keeps a FaceDetectPresenter and runs a stop task against it when executed.
 */
package com.pingan.pabrlib.presenter;

class FaceDetectPresenterStopTask implements Runnable {
    final FaceDetectPresenter presenter;

    public FaceDetectPresenterStopTask(FaceDetectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void run();
}
