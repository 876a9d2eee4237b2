/*
 * Lifecycle hooks for pause, resume and destroy events.
 */
package com.pingan.pabrlib.presenter.base;

public interface ActivityLifeCallback {
    void onPause();

    void onResume();

    void onDestroy();
}
