/*
 * Forwards a granted camera request to the helper's listener through onGranted, ignoring which
 * permissions the list names.
 */
package com.pingan.pabrlib.helper;

import com.yanzhenjie.permission.Action;

import java.util.List;

class GrantedPermissionAction implements Action<List<String>> {
    private final CameraPermissionHelper helper;

    public GrantedPermissionAction(CameraPermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAction(List<String> permissions) {
        helper.listener.onGranted();
    }
}
