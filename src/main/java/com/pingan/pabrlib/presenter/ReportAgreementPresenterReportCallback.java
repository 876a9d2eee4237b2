/*
 * Handles the response to a data report for one check item. On a successful delivery it logs the
 * result under that item's name and ends the presenter with true.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.model.DataReport;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;

class ReportAgreementPresenterReportCallback extends OkCallBack<ModelWrapper<ServerResult>> {
    final ReportAgreementPresenter presenter;
    final DataReport data;

    public ReportAgreementPresenterReportCallback(ReportAgreementPresenter presenter, DataReport data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public native void onFail(final String s);

    @Override
    public void onSuccess(ModelWrapper<ServerResult> result) {
        EventManager.getInstance().onSeverResultEvent("%sReportInfo%s", result, data.getCheckItemName());
        // The server result's own status is not checked here, so every delivered response ends
        // with true.
        presenter.end(true);
    }
}
