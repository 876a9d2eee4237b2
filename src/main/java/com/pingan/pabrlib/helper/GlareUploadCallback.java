/*
 * Handles the response to a glare video upload for a FaceDetectWithBodyPresenter, reading the url,
 * key, timing values and presenter from GlareUploadHelper. A transport failure sets 90007 on the
 * presenter. Any response deletes the local file and then either reports the glare data or ends
 * the presenter's wait.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.model.DataReport;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;
import com.pingan.pabrlib.presenter.FaceDetectWithBodyPresenter;
import com.pingan.pabrlib.util.FileUtils;
import com.pingan.pabrlib.util.Log;

/**
 * 上报炫光视频回调
 *
 */
class GlareUploadCallback extends OkCallBack<ModelWrapper<ServerResult>> {
    private final GlareUploadHelper helper;

    public GlareUploadCallback(GlareUploadHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFail(String error) {
        helper.presenter.setKjDetectErrorCode("90007", error);
    }

    @Override
    public void onSuccess(ModelWrapper<ServerResult> response) {
        FaceDetectWithBodyPresenter presenter = helper.presenter;
        EventManager.getInstance().onSeverResultEvent("%sUpload%s", response,
                presenter.detect.getName());
        FileUtils.deleteFile(helper.url);
        if (ServerModelHelper.isSuccess(response)) {
            Log.d(GlareUploadHelper.TAG, "success: uploadVideoFile fileId=" + response.model
                    .fileId);
            DataReport dataReport = DataReport.glare(helper.presenter.detect.getDetectName(),
                    response.model.fileId, helper.key, helper.duration, helper.fts,
                    helper.gts);
            // The glare report is sent only when the helper's withReportLog flag is set, going
            // both to the presenter report and to the log.
            if(helper.withReportLog) {
                ReportHelper.report(presenter, dataReport, 3);
                ReportHelper.reportLog(dataReport);
            }
        } else {
            // Only this unsuccessful branch calls doneIfWaitFor. The failure event fires only when
            // the presenter is already marked as done-finish.
            if (presenter.getIsDoneFinish()) {
                EventManager.getInstance().onFailed("90007", "上报炫光视频失败");
            }
            presenter.doneIfWaitFor();
        }
    }
}
