/*
 * Carries an error string together with the callback that produced it, so the error can be handled
 * later.
 */
package com.pingan.pabrlib.presenter;

class ManualReviewPreparePresenterErrorRunnable implements Runnable {
    final ManualReviewPreparePresenterCallback owner;
    final String error;

    public ManualReviewPreparePresenterErrorRunnable(ManualReviewPreparePresenterCallback owner, String error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public native void run();
}
