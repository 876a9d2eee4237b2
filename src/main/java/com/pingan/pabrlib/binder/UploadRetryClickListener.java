/*
 * Dialog button listener that captures the DialogBinder, a BaseFaceDetectPresenter and a
 * FaceDetectedInfo at construction. These are the same two values that
 * DialogBinder.showUploadRetryDialog receives. A click can therefore act on that exact presenter
 * and info without looking them up again.
 */
package com.pingan.pabrlib.binder;

import android.content.DialogInterface;

import com.pingan.pabrlib.model.FaceDetectedInfo;
import com.pingan.pabrlib.presenter.BaseFaceDetectPresenter;

 class UploadRetryClickListener implements DialogInterface.OnClickListener{
    final DialogBinder outer;
    final BaseFaceDetectPresenter faceDetect;
    final FaceDetectedInfo info;
    public UploadRetryClickListener(DialogBinder i,BaseFaceDetectPresenter faceDetect,FaceDetectedInfo info){
        this.outer = i;
        this.faceDetect = faceDetect;
        this.info = info;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
