/*
 * Drives the camera-permission flow for an activity: start shows an unavailable dialog when the
 * device has no camera, and otherwise requests CAMERA through AndPermission with granted and
 * denied actions that receive this helper. After a denial, showDeniedDialog shows a rationale
 * dialog while the system still allows asking again, and a settings-page dialog once it does not.
 * Every dialog gets an AlertDialogClickListener holding this helper and that dialog. dispatchError
 * reports the failure to EventManager before telling the listener the permission was denied.
 */
package com.pingan.pabrlib.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.pingan.pabrlib.R;
import com.pingan.pabrlib.listener.BasePermissionListener;
import com.pingan.pabrlib.view.AlertDialog;
import com.yanzhenjie.permission.AndPermission;

/**
 * Asks for the camera; on refusal explains, asks again or sends the user to the settings page.
 */
public class CameraPermissionHelper {
    static final String TAG = "CameraPermissionHelper";
    static final int INTENT_SETTING = 1001;
    final Activity activity;
    final BasePermissionListener listener;
    /**
     * Each dialog field stays null until its case is shown and is replaced each time that case is
     * shown again.
     */
    AlertDialog unavailableDialog;
    AlertDialog deniedDialog;
    AlertDialog forwardDialog;

    public CameraPermissionHelper(Activity activity, BasePermissionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void start() {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            unavailableDialog = show(R.string.pabr_camera_unavailable);
        } else {
            requestCameraPermission();
        }
    }

    void requestCameraPermission() {
        AndPermission.with(activity).permission(Manifest.permission.CAMERA)
                .onGranted(new GrantedPermissionAction(this))
                .onDenied(new DeniedPermissionAction(this))
                .start();
    }

    void showDeniedDialog() {
        // shouldShowRequestPermissionRationale is false after the user chose not to be asked
        // again, which is the case that sends the user to settings.
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            deniedDialog = show(R.string.pabr_camera_denied);
        } else {
            forwardDialog = show(R.string.pabr_camera_forward);
        }
    }

    void dispatchError(String code, String message) {
        EventManager.getInstance().onFailed(code, message);
        // EventManager hears the failure before the listener, so anything the listener does
        // afterwards comes after the report.
        listener.onDenied();
    }

    private AlertDialog show(int message) {
        AlertDialog dialog = new AlertDialog(activity, activity.getString(message));
        dialog.setOnClickListener(new AlertDialogClickListener(this, dialog));
        dialog.show();
        return dialog;
    }
}
