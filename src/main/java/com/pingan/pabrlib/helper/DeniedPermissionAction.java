/*
 * Handles a denied camera request by saving the denial to Preferences and then showing the
 * helper's denied dialog, whose click AlertDialogClickListener handles.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.Preferences;
import com.yanzhenjie.permission.Action;

import java.util.List;

class DeniedPermissionAction implements Action<List<String>> {
    private final CameraPermissionHelper helper;

    public DeniedPermissionAction(CameraPermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAction(List<String> permissions) {
        Preferences.saveCameraDenied(helper.activity);
        helper.showDeniedDialog();
    }
}
