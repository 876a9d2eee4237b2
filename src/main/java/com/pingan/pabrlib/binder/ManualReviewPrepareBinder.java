/*
 * Waits for the presenter's model to carry live-record challenge types, makes sure camera and
 * microphone permissions are held, then hands the model to PaPhoneHelper to start the manual
 * review. Two property listeners are registered through a PresenterBinder added to this composite
 * binder. A "model" change starts the permission check. An "error" change reports the error to
 * EventManager and tears everything down. The permission actions in this package call finish() and
 * read the activity and presenter fields directly, so those fields stay package-visible.
 */
package com.pingan.pabrlib.binder;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;

import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.helper.PaPhoneHelper;
import com.pingan.pabrlib.presenter.ManualReviewPreparePresenter;
import com.pingan.pabrlib.presenter.base.PropertyChangeListener;
import com.pingan.pabrlib.util.Log;
import com.yanzhenjie.permission.AndPermission;

public class ManualReviewPrepareBinder extends CompositeBinder {

    ManualReviewPreparePresenter presenter;
    Activity activity;

    private Dialog dialog;

    private static final String TAG = "ManualReviewPrepareBinder";

    /**
     * The all-granted test in requestPermission compares its count of granted permissions against
     * this array's length, currently 2, so adding an entry here changes that test.
     */
    protected static String[] PERMISSION = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    public ManualReviewPrepareBinder(Activity activity, Dialog dialog, ManualReviewPreparePresenter presenter) {
        this.presenter = presenter;
        this.activity = activity;
        this.dialog = dialog;

        add(new PresenterBinder<ManualReviewPreparePresenter>(presenter) {
            {
                add("model", new PropertyChangeListener() {
                    @Override
                    public void propertyChanged() {
                        // Only a non-empty challenge-type string starts the permission flow; a
                        // null or empty value leaves the screen waiting.
                        if (!TextUtils.isEmpty(getPresenter().getModel().getLiveRecordChallengeTypes())) {
                            requestPermission();
                        }
                    }
                });
                add("error", new PropertyChangeListener() {
                    @Override
                    public void propertyChanged() {
                        if (getPresenter().getError() != null) {
                            EventManager.getInstance().onFailed(getPresenter().getError().getCode(),
                                    getPresenter().getError().getMessage());
                        }
                        // finish runs even when getError() is null, so any notification on "error"
                        // tears the binder down.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 请求录像所需要的权限，此时可启动相机进行录像
     */
    private void requestPermission() {
        boolean camera = false;
        boolean audio = false;
        int grantedPermissionCount = 0;
        // If a permission check throws, both flags stay false and the code falls through to an
        // explicit request instead of crashing.
        try {
            camera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            audio = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            Log.e(TAG, "self permission check fail!,maybe permission not in manifest");
        }
        if (camera) {
            ++grantedPermissionCount;
        }
        if (audio) {
            ++grantedPermissionCount;
        }

        // Example: camera granted and audio denied gives a count of 1, which is not 2, so the
        // request path runs.
        if (grantedPermissionCount == PERMISSION.length) {
            //已经拥有录像权限，进行相关操作
            startManualReview();
        } else {
            // Below API 23 only RECORD_AUDIO is requested, and both outcomes are routed to a
            // DialogClickListener built on this binder as simulated button clicks. From API 23
            // both permissions are requested at runtime, and the results go to
            // PermissionGrantedAction or PermissionDeniedAction.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                DialogClickListener clickListener = new DialogClickListener(this);
                AndPermission.with(activity).permission(Manifest.permission.RECORD_AUDIO).onGranted(new PermissionRequestAction(clickListener)).onDenied(
                        new PermissionRequestDeniedAction(clickListener)).start();
            } else {
                //android6.0动态权限请求
                AndPermission.with(activity)
                        .permission(PERMISSION)
                        .onGranted(new PermissionGrantedAction(this))
                        .onDenied(new PermissionDeniedAction(this))
                        .start();
            }
        }

    }

    private void startManualReview() {
        new PaPhoneHelper()
                .start(activity, presenter.getModel());
    }

    /**
     * Unbinds the presenter listeners, then dismisses the dialog only if it is still showing.
     */
    final void finish() {
        unbind();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // With the dialog nulled, a second finish call skips the dismiss step.
        dialog = null;
    }

}
