package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.presenter.base.LoadingPresenter;

/**
 * The end of a run: holds the error that ends it, for FaceDetectErrorBinder.
 */
public class FaceDetectEndPresenter extends LoadingPresenter {
}
