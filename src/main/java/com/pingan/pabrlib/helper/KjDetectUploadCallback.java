/*
 * Completes an error-frame upload started by KjDetectExceptionReporter. On any response the
 * reporter's zip files are deleted. On a successful server result, a living report with logType 1
 * is built from the reporter's fields and the returned fileId, then sent through
 * reportLivingFailedImage.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.model.DataReport;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;
import com.pingan.pabrlib.util.Log;

class KjDetectUploadCallback extends OkCallBack<ModelWrapper<ServerResult>> {
    private final KjDetectExceptionReporter reporter;

    public KjDetectUploadCallback(KjDetectExceptionReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onFail(String error) {
    }

    @Override
    public void onSuccess(ModelWrapper<ServerResult> response) {
        // This runs before the result check, so the files are removed even when the server rejects
        // the upload.
        reporter.deleteFile();
        if (ServerModelHelper.isSuccess(response)) {
            Log.d(KjDetectExceptionReporter.TAG, "success: upload Zip File fileId=" +
                    response.model.fileId);
            DataReport dataReport = DataReport.living(reporter.key,
                    response.model.fileId, reporter.detectMotion,
                    reporter.failCode, reporter.duration);
            dataReport.logType = "1";
            ReportHelper.reportLivingFailedImage(dataReport);
            Log.d(KjDetectExceptionReporter.TAG, "dataReport: " + dataReport.toString());
        }
    }

}
