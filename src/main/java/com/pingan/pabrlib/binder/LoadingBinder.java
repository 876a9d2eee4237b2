/*
 * While bound, keeps the scan view's visibility in step with the presenter's "loading" property:
 * each change hides the view while loading and shows it otherwise.
 */
package com.pingan.pabrlib.binder;

import android.view.View;

import com.pingan.pabrlib.presenter.base.LoadingPresenter;
import com.pingan.pabrlib.presenter.base.PropertyChangeListener;

/**
 * Shows the scan frame only while the presenter is not loading.
 */
class LoadingBinder implements Binder, PropertyChangeListener {
    private final View scanView;
    private final LoadingPresenter presenter;

    LoadingBinder(View scanView, LoadingPresenter presenter) {
        this.scanView = scanView;
        this.presenter = presenter;
    }

    @Override
    public void propertyChanged() {
        // INVISIBLE rather than GONE keeps the view's space in the layout, so the screen does not
        // reflow while loading.
        scanView.setVisibility(presenter.isLoading() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void bind() {
        presenter.addPropertyChangeListener("loading", this);
    }

    @Override
    public void unbind() {
        presenter.removePropertyChangeListener("loading", this);
    }
}
