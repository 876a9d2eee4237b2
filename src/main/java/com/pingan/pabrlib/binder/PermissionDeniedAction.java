/*
 * Handles a refused camera or microphone request. It logs a "RecordAudio" denial event, reports
 * failure code "100010" with a localized message, tears down the binder and dismisses its dialog,
 * then closes the hosting activity.
 */
package com.pingan.pabrlib.binder;

import com.pingan.pabrlib.FaceDetectionApplication;
import com.pingan.pabrlib.R;
import com.pingan.pabrlib.helper.EventManager;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionDeniedAction implements Action<List<String>> {

    final ManualReviewPrepareBinder binder;

    public PermissionDeniedAction(ManualReviewPrepareBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onAction(List<String> data) {
        EventManager
                .getInstance()
                .onEvent(
                        "RecordAudio", "permission denied");
        EventManager.getInstance().onFailed(
                "100010",
                FaceDetectionApplication
                        .getContext()
                        .getString(R.string.pabr_facerec_fail));
        binder.finish();

        // A null activity skips only the activity close; the failure has already been reported by
        // this point.
        if (binder.activity != null) {
            binder.activity.finish();
        }
    }

}
