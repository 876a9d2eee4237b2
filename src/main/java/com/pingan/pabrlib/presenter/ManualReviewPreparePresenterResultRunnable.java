/*
 * Carries a server result and the callback that received it.
 * ManualReviewPreparePresenterCallback.onSuccess posts one to the presenter's handler.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.model.ModelWrapper;

class ManualReviewPreparePresenterResultRunnable implements Runnable {

    final ManualReviewPreparePresenterCallback owner;
    final ModelWrapper wrapper;

    public ManualReviewPreparePresenterResultRunnable(ManualReviewPreparePresenterCallback owner, ModelWrapper wrapper) {
        this.owner = owner;
        this.wrapper = wrapper;
    }

    @Override
    public native void run();
}
