/*
 * Runnable that keeps a ReportAgreementPresenter and runs its end step when executed.
 */
package com.pingan.pabrlib.presenter;

class ReportAgreementPresenterEndRunnable implements Runnable {
    final ReportAgreementPresenter presenter;

    public ReportAgreementPresenterEndRunnable(ReportAgreementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void run();
}
