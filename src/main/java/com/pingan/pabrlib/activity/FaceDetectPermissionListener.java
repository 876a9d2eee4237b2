/*
 * Permission listener with granted and denied callbacks, bound to one FaceDetectImp that it keeps
 * in the final outer field.
 */
package com.pingan.pabrlib.activity;

import com.pingan.pabrlib.listener.BasePermissionListener;

class FaceDetectPermissionListener implements BasePermissionListener {
    final FaceDetectImp outer;
    public FaceDetectPermissionListener(FaceDetectImp i){
        this.outer = i;
    }
    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
    }
}
