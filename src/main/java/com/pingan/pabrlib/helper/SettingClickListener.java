/*
 * Decides what happens after the settings round trip, based on the failed mode saved in
 * Preferences. In clear-button mode, event state is released and the flow ends with
 * NO_CAMERA_PERMISSION. In any other mode, detection continues with the helper's listener.
 * SettingAction reaches the helper through this listener's field.
 */
package com.pingan.pabrlib.helper;

import android.content.DialogInterface;

import com.pingan.pabrlib.Preferences;
import com.pingan.pabrlib.util.Log;

class SettingClickListener implements DialogInterface.OnClickListener {
    final CameraPermissionHelper helper;

    public SettingClickListener(CameraPermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        int mode = Preferences.getFailedModeByCameraDenied(helper.activity);
        Log.i(CameraPermissionHelper.TAG, "settingClickListener.onClick mode=" + mode);
        if (mode == CommonConfig.FAILED_MODE_CLEAR_BUTTON) {
            EventManager.getInstance().release();
            helper.dispatchError(CommonConfig.NO_CAMERA_PERMISSION, "用户未打开摄像头权限");
        } else {
            FaceDetectionManager.getInstance()
                    .continueDetection(helper.listener);
        }
    }
}
