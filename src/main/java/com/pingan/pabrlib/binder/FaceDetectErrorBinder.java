/*
 * While bound, listens to the presenter's "error" property; on each change it reports the
 * presenter's error code and message to EventManager as a failure and then finishes the activity.
 * bind and unbind add and remove the same listener instance under the same name, so each bind
 * needs a matching unbind.
 */
package com.pingan.pabrlib.binder;

import android.app.Activity;

import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.presenter.FaceDetectEndPresenter;
import com.pingan.pabrlib.presenter.base.PropertyChangeListener;

/**
 * An error that ends the run is reported to the host and closes the screen.
 */
class FaceDetectErrorBinder implements Binder, PropertyChangeListener {
    private final Activity activity;
    private final FaceDetectEndPresenter presenter;

    FaceDetectErrorBinder(Activity activity, FaceDetectEndPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void propertyChanged() {
        // getError() is read twice, so the code and the message each come from whatever error the
        // presenter holds at that call.
        EventManager.getInstance().onFailed(presenter.getError().getCode(), presenter.getError().getMessage());
        activity.finish();
    }

    @Override
    public void bind() {
        presenter.addPropertyChangeListener("error", this);
    }

    @Override
    public void unbind() {
        presenter.removePropertyChangeListener("error", this);
    }
}
