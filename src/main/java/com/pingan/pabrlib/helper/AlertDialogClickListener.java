/*
 * Routes a click on one of the camera-permission dialogs owned by CameraPermissionHelper. It tells
 * them apart by comparing the dialog it was built with against the helper's unavailableDialog,
 * deniedDialog and forwardDialog fields. Depending on the match, it ends the flow with
 * NO_CAMERA_PERMISSION, asks for the camera again, or opens the system settings page and hands the
 * return to SettingAction.
 */
package com.pingan.pabrlib.helper;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.pingan.pabrlib.util.Log;
import com.pingan.pabrlib.view.AlertDialog;
import com.yanzhenjie.permission.AndPermission;

class AlertDialogClickListener implements DialogInterface.OnClickListener {
    private final CameraPermissionHelper helper;
    private final AlertDialog alertDialog;

    public AlertDialogClickListener(CameraPermissionHelper helper,
                                    AlertDialog alertDialog) {
        this.helper = helper;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before any branch runs, so a dialog that matches none of the
        // three fields still closes and nothing else happens.
        dialog.dismiss();
        if (alertDialog == helper.unavailableDialog) {
            Log.i(CameraPermissionHelper.TAG, "onClicked unavailableDialog ok");
            helper.dispatchError(CommonConfig.NO_CAMERA_PERMISSION, "用户" +
                    "未打开摄像头权限");
        } else if (alertDialog == helper.deniedDialog) {
            // The rationale check is true after a denial where the user did not choose never to be
            // asked again; only then can a new request still show the system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(helper
                            .activity,
                    Manifest.permission.CAMERA)) {
                Log.i(CameraPermissionHelper.TAG, "onClicked deniedDialog retry again");
                helper.requestCameraPermission();
            } else {
                Log.i(CameraPermissionHelper.TAG, "onClicked deniedDialog cancel");
                helper.dispatchError(CommonConfig.NO_CAMERA_PERMISSION, "用户未打开摄像头权限");
            }
        } else if (alertDialog == helper.forwardDialog) {
            Log.i(CameraPermissionHelper.TAG, "onClicked forwardDialog ok");
            // The settings page is opened with request code INTENT_SETTING, and on return
            // SettingAction checks the camera permission again.
            AndPermission.with(helper.activity)
                    .setting().onComeback(new SettingAction(new
                    SettingClickListener(helper)))
                    .start(CameraPermissionHelper.INTENT_SETTING);
        }
    }
}
