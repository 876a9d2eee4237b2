/*
 * Dialog button listener that keeps the DialogBinder and FaceDetectPresenter given to its
 * constructor, so a click can reach both without other lookups.
 */
package com.pingan.pabrlib.binder;

import android.content.DialogInterface;

import com.pingan.pabrlib.presenter.FaceDetectPresenter;

 class DetectErrorClickListener implements DialogInterface.OnClickListener{
    final DialogBinder outer;
    final FaceDetectPresenter presenter;
    public DetectErrorClickListener(DialogBinder i,FaceDetectPresenter presenter){
        this.outer = i;
        this.presenter = presenter;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
