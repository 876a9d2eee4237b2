/*
 * Runnable that keeps an InitialPresenter; an InitialPresenterServerConfigCallback is created with
 * it as its owner.
 */
package com.pingan.pabrlib.presenter;

class InitialPresenterConfigRunnable implements Runnable {
    final InitialPresenter presenter;

    public InitialPresenterConfigRunnable(InitialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void run();
}
