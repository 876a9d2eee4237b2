/*
 * Finishes silent liveness detection by reporting the result and uploading the face image, in an
 * order that depends on whether the SDK runs locally. Locally, the report is sent and
 * doneIfWaitFor is called at once, then the image goes out without waiting for a reply. Otherwise,
 * the image upload comes first, and UploadImageCallback sends the report and ends the wait when
 * the server answers.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.model.DataReport;
import com.pingan.pabrlib.model.FaceDetectedInfo;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;
import com.pingan.pabrlib.presenter.BaseFaceDetectPresenter;
import com.pingan.pabrlib.presenter.FaceDetectPresenter;
import com.pingan.pabrlib.util.ThreadPoolManager;

public class LivingDetectResultUploadHelper {
    public static void upload(BaseFaceDetectPresenter presenter, FaceDetectedInfo info) {
        boolean isLocalSdk = FaceDetectionManager.getInstance().isLocalSdk();
        if (isLocalSdk) {
            DataReport data = DataReport.living(true, info.duration);
            if ((Object) presenter instanceof FaceDetectPresenter) {
                // Only a FaceDetectPresenter adds beautifySwitch, as 1 when on and 2 when off,
                // plus resultLevelInfo when it is present.
                data.beautifySwitch = ((FaceDetectPresenter) (Object) presenter).config.common.beautifySwitch ? "1" : "2";
                if (info.resultLevelInfo != null) {
                    data.resultLevelInfo = info.resultLevelInfo;
                }
            }
            ReportHelper.report(presenter, data, 3);
            ReportHelper.reportLog(data);
            presenter.doneIfWaitFor();
            if ((Object) presenter instanceof FaceDetectPresenter) {
                // When the body plugin is available, UploadTask runs on the thread pool and hands
                // the result to the plugin instead of calling FaceImageUploadHelper.
                if (PluginBridge.getInstance().isBodyAvailable()) {
                    ThreadPoolManager.getInstance().addTask(new UploadTask
                            (info, presenter));
                } else {
                    FaceImageUploadHelper.upload(info.modifiedImage, presenter.txnId);
                }
            } else {
                FaceImageUploadHelper.upload(info.modifiedImage, presenter.txnId);
            }
        } else {
            FaceImageUploadHelper.upload(info.modifiedImage, presenter.txnId, new LivingDetectResultUploadHelper.UploadImageCallback(info, presenter));
        }
    }

    public static class UploadImageCallback extends OkCallBack<ModelWrapper<ServerResult>> {
        private FaceDetectedInfo info;
        private BaseFaceDetectPresenter presenter;

        public UploadImageCallback(FaceDetectedInfo info, BaseFaceDetectPresenter presenter) {
            this.info = info;
            this.presenter = presenter;
        }

        @Override
        public void onFail(String error) {
            presenter.setError("90003", "静默活体上传照片失败");
        }

        @Override
        public void onSuccess(ModelWrapper<ServerResult> response) {
            EventManager.getInstance().onSeverResultEvent("%sUpload%s", response, info.getName());
            // A rejected upload sets 90003 with the server message, yet the report and
            // doneIfWaitFor still follow, so the wait ends on any server response.
            if (!ServerModelHelper.isSuccess(response)) {
                presenter.setError("90003", response.msg);
            }
            DataReport data = DataReport.living(true, info.duration);
            ReportHelper.report(presenter, data, 3);
            ReportHelper.reportLog(data);
            presenter.doneIfWaitFor();
        }


    }
}
