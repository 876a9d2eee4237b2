/*
 * Sends clicks on the back view to the activity's onBackPressed while bound. unbind clears the
 * listener, so the view stops calling into the activity.
 */
package com.pingan.pabrlib.binder;

import android.app.Activity;
import android.view.View;

/**
 * The back button: acts as the system back.
 */
class BackBinder implements Binder {
    private final Activity activity;
    private final View back;

    BackBinder(Activity activity, View back) {
        this.activity = activity;
        this.back = back;
    }

    @Override
    public void bind() {
        back.setOnClickListener(v -> activity.onBackPressed());
    }

    @Override
    public void unbind() {
        back.setOnClickListener(null);
    }
}
