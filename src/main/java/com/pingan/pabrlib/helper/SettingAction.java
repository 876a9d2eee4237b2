package com.pingan.pabrlib.helper;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pingan.pabrlib.util.Log;
import com.yanzhenjie.permission.Setting;

class SettingAction implements Setting.Action {
    private final SettingClickListener owner;

    public SettingAction(SettingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        // Runs on return from settings. If the permission is now granted or a rationale would
        // still be shown, the permission is asked for again. Otherwise the flow ends with an error.
        if (ContextCompat.checkSelfPermission(owner.helper.activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.shouldShowRequestPermissionRationale(owner.helper
                .activity, Manifest.permission.CAMERA)) {
            owner.helper.requestCameraPermission();
        } else {
            Log.i(CameraPermissionHelper.TAG, "settingAction ok ");
            owner.helper.dispatchError(CommonConfig.NO_CAMERA_PERMISSION, "用户未打开摄像头权限");
        }
    }
}
