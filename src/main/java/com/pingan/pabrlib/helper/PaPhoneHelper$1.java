/*
 * Implements StatusCallback around the PaPhoneHelper, Activity and ManualReviewParams passed to
 * its constructor. They are held in final fields and cannot be replaced later. How onCallBack
 * handles each status, code and message triple is native.
 */
package com.pingan.pabrlib.helper;

import android.app.Activity;

import com.pingan.framework.video.sdk.paphone.businessInterfaces.StatusCallback;
import com.pingan.pabrlib.manual.ManualReviewParams;

class PaPhoneHelper$1 implements StatusCallback {
    final PaPhoneHelper this$0;
    final Activity val$activity;
    final ManualReviewParams val$model;

    public PaPhoneHelper$1(PaPhoneHelper paPhoneHelper, Activity activity, ManualReviewParams manualReviewParams) {
        this.this$0 = paPhoneHelper;
        this.val$activity = activity;
        this.val$model = manualReviewParams;
    }

    public native void onCallBack(String status, String code, String msg);
}
