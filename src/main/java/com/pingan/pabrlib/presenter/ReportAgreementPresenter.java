package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.event.ReportAgreementFailedEvent;
import com.pingan.pabrlib.presenter.base.LoadingPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports that the user accepted the agreement; a failure is shown by GuideBinder.
 */
public class ReportAgreementPresenter extends LoadingPresenter {
    void end(boolean success) {
        setLoading(false);
        if (!success) {
            EventBus.getDefault().post(new ReportAgreementFailedEvent());
        }
    }
}
