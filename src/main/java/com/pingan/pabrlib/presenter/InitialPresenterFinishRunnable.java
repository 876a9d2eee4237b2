/*
 * Runnable that keeps an InitialPresenter and runs a finishing step against it when executed.
 */
package com.pingan.pabrlib.presenter;

class InitialPresenterFinishRunnable implements Runnable {
    final InitialPresenter presenter;

    public InitialPresenterFinishRunnable(InitialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void run();
}
