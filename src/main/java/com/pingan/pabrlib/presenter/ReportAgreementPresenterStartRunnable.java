/*
 * Runnable that keeps a ReportAgreementPresenter and runs its start step when executed.
 */
package com.pingan.pabrlib.presenter;

class ReportAgreementPresenterStartRunnable implements Runnable {
    final ReportAgreementPresenter presenter;

    public ReportAgreementPresenterStartRunnable(ReportAgreementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void run();
}
