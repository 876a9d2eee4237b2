/*
 * Implements LivingFailReportListener's success and failure callbacks, keeping the
 * LivingFaceDetectPresenter it serves and a name given at construction.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.listener.LivingFailReportListener;

class LivingFaceDetectFailReportListener implements LivingFailReportListener {
    final LivingFaceDetectPresenter presenter;

    final String name;

    public LivingFaceDetectFailReportListener(LivingFaceDetectPresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public native void onSuccess();

    @Override
    public native void onFail();

}
