/*
 * Holds the review parameters as a property named "model". setModel stores them and fires "model",
 * so listeners registered under that name can read them back through getModel.
 */
package com.pingan.pabrlib.presenter;

import android.os.Handler;
import android.os.Looper;

import com.pingan.pabrlib.manual.ManualReviewParams;
import com.pingan.pabrlib.presenter.base.LoadingPresenter;

/**
 * Prepares the manual (video) review: its "model" is the review's parameters.
 */
public class ManualReviewPreparePresenter extends LoadingPresenter {
    /**
     * A package-visible handler bound to the main looper, for posting work that must run on the UI
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private ManualReviewParams model;

    public ManualReviewParams getModel() {
        return model;
    }

    public void setModel(ManualReviewParams model) {
        this.model = model;
        firePropertyChanged("model");
    }
}
