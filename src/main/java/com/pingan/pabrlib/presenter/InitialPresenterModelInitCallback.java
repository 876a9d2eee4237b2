package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.mnn.ModelFileManager;

/**
 * Callback for ModelFileManager's model initialization, which reports only a success flag; it
 * keeps the InitialPresenter it was made for.
 */
class InitialPresenterModelInitCallback implements ModelFileManager.ModelInitCallback {
    final InitialPresenter presenter;

    public InitialPresenterModelInitCallback(InitialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void onResult(boolean success);
}
