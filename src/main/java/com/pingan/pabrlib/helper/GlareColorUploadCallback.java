/*
 * Handles the response to a glare-color video upload made through GlareUploadHelper. A failed
 * request marks the helper as failed with code 90007, and any response deletes the local video at
 * url. Only a successful server result produces a glareColorException report carrying the returned
 * fileId, the session key and the helper's duration.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.model.DataReport;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;
import com.pingan.pabrlib.util.FileUtils;
import com.pingan.pabrlib.util.Log;

/**
 * 上报炫光视频回调
 *
 */
class GlareColorUploadCallback extends OkCallBack<ModelWrapper<ServerResult>> {
    private final GlareUploadHelper helper;
    private final String key;
    private final String url;

    public GlareColorUploadCallback(GlareUploadHelper helper, String url, String key) {
        this.helper = helper;
        this.url = url;
        this.key = key;
    }

    @Override
    public void onFail(String error) {
        helper.setIsFailed(true, "90007");
    }

    @Override
    public void onSuccess(ModelWrapper<ServerResult> response) {
        EventManager.getInstance().onSeverResultEvent("%sUpload%s", response,
                "ColorDetect");
        // The file is deleted before the result check, so it is gone even when the server rejects
        // the upload.
        FileUtils.deleteFile(url);
        if (ServerModelHelper.isSuccess(response)) {
            Log.d(GlareUploadHelper.TAG, "success: uploadVideoFile fileId=" + response.model
                    .fileId);
            DataReport dataReport = DataReport.glareColorException("00001",
                    response.model.fileId, key, helper.duration);
            ReportHelper.reportLog(dataReport);
        }
    }
}
