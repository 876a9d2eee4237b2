/*
 * Composite binder for the dialogs and the retry popup of the detection screen. The constructor
 * stores the activity, presenter and CircleScanView, then adds one anonymous Binder. That binder's
 * EventBus subscribers react to detect-retry, environment-light confirmation, upload-retry and
 * service-error events. Each subscriber is declared for main-thread delivery and still wraps its
 * work in a Runnable passed to the private runOnUiThread. Other private helpers build the
 * individual dialogs and the popup.
 */
package com.pingan.pabrlib.binder;

import android.app.Activity;

import com.pingan.pabrlib.event.DetectRetryEvent;
import com.pingan.pabrlib.event.EnvLightConfirmEvent;
import com.pingan.pabrlib.event.RetryUploadFaceDetectInfoEvent;
import com.pingan.pabrlib.event.ServiceErrorEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.pingan.pabrlib.model.FaceDetectedInfo;
import com.pingan.pabrlib.presenter.BaseFaceDetectPresenter;
import com.pingan.pabrlib.presenter.FaceDetectPresenter;
import com.pingan.pabrlib.view.AlertDialog;
import com.pingan.pabrlib.view.CircleScanView;
import com.pingan.pabrlib.view.ConfirmDialog;
import com.pingan.pabrlib.view.RetryPopWindow;

public class DialogBinder extends CompositeBinder {

    private static final String TAG = "DialogBinder";

    private Activity activity;
    private FaceDetectPresenter presenter;
    /**
     * Each dialog or popup kind has its own field, so one kind can be shown or replaced without
     * touching the others.
     */
    private ConfirmDialog confirmDialog;
    private AlertDialog dialog;
    /**
     * A second AlertDialog reference, kept apart from dialog so two alerts can be tracked at once.
     */
    private AlertDialog alertDialog;
    private CircleScanView scanView;
    private RetryPopWindow retryPopWindow;

    public DialogBinder(Activity activity, FaceDetectPresenter presenter, CircleScanView scanView) {
        this.activity = activity;
        this.presenter = presenter;
        this.scanView = scanView;
        // EventBus looks up @Subscribe methods on the object it registers, so these handlers run
        // only if this inner Binder itself is registered, not DialogBinder.
        add(new Binder() {

            @Override
            public void bind() {

            }

            @Override
            public void unbind() {

            }

            // The event parameter is final so the anonymous Runnable below can capture it.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final DetectRetryEvent event) {

                // ThreadMode.MAIN already delivers on the main thread, and the work is still
                // routed through the private runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final EnvLightConfirmEvent event) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final RetryUploadFaceDetectInfoEvent event) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final ServiceErrorEvent event) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    /**
     * DialogBinder is not an Activity, so the handlers call this private method rather than
     * Activity.runOnUiThread.
     */
    private void runOnUiThread(Runnable action) {
    }
    /**
     * Both parameters are final, which lets an anonymous listener capture them, and they match
     * what UploadRetryClickListener stores.
     */
    private void showUploadRetryDialog(final BaseFaceDetectPresenter faceDetect, final
    FaceDetectedInfo info) {
    }

    private void showEnvLightTipDialog(String msg) {
    }

    /**
     * Takes the activity and presenter as arguments even though same-named fields exist, and these
     * are the same pair of types DetectErrorClickListener keeps.
     */
    private void showDetectErrorDialog(Activity activity, FaceDetectPresenter presenter) {
    }

    private void showRetryDialog(String msg) {
    }

    public boolean hasDialogCovered() {
        return false;
    }

    /**
     * Public, unlike the other dialog helpers, so code outside DialogBinder can request the retry
     * popup with its own message.
     */
    public void showRetryPopup(String msg) {
    }
}
