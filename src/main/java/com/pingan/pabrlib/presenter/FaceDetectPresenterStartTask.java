/*
 * Runnable that keeps a FaceDetectPresenter and runs a start task against it when executed.
 */
package com.pingan.pabrlib.presenter;

class FaceDetectPresenterStartTask implements Runnable {
    final FaceDetectPresenter presenter;

    public FaceDetectPresenterStartTask(FaceDetectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void run();
}
