/*
 * CountDownTimer tied to one BaseFaceDetectPresenter; the total duration and tick interval go
 * straight to CountDownTimer, and the presenter is kept for the tick and finish callbacks.
 */
package com.pingan.pabrlib.presenter;

import android.os.CountDownTimer;

class BaseFaceDetectPresenterTimer extends CountDownTimer {

    final BaseFaceDetectPresenter presenter;

    public BaseFaceDetectPresenterTimer(BaseFaceDetectPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public native void onTick(long millisUntilFinished);

    @Override
    public native void onFinish();
}
