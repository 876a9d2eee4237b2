/*
 * Runs on the thread pool to pass a local silent-liveness result to the client plugin through
 * PluginBridge. It sends a step-A report with handshake details first, then an upload-start event,
 * then the result as JSON.
 */
package com.pingan.pabrlib.helper;

import com.google.gson.Gson;
import com.pingan.pabrlib.Global;
import com.pingan.pabrlib.model.DataReport;
import com.pingan.pabrlib.model.FaceDetectedInfo;
import com.pingan.pabrlib.presenter.BaseFaceDetectPresenter;
import com.pingan.pabrlib.presenter.FaceDetectPresenter;

import java.util.HashMap;
import java.util.Map;

final class UploadTask implements Runnable {
    final FaceDetectedInfo info;
    final BaseFaceDetectPresenter presenter;

    public UploadTask(FaceDetectedInfo info, BaseFaceDetectPresenter presenter) {
        this.info = info;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Map<String, String> handshakeInfo = new HashMap<>();
        // Handshake values are added only for a FaceDetectPresenter; other presenters send an
        // empty map.
        if ((Object) presenter instanceof FaceDetectPresenter) {
            FaceDetectPresenter presenter = (FaceDetectPresenter) (Object) this.presenter;
            handshakeInfo.put("beautifySwitch", presenter.config.common.beautifySwitch ? "1" : "2");
            if (info.resultLevelInfo != null) {
                handshakeInfo.put("imageQualityGrade", info.resultLevelInfo);
            }
        }
        PluginBridge.getInstance().invokeInClient(FaceDetectParser.getInstance().generateReportStep
                (Global.PARAMS_KEY_STEP_A, handshakeInfo));
        EventManager.getInstance().onEvent(DataReport.ATTR_FACE_DETECT_UPLOAD_START, "静默活体照片开始上传");
        String modifiedImage = null;
        // The JSON copy carries an empty string when an image exists and null otherwise, so the
        // image data itself is never serialized.
        if (info.modifiedImage != null) {
            modifiedImage = "";
        }
        FaceDetectedInfo faceDetectedInfo = new FaceDetectedInfo(info
                .getResultCode(), info.getMessage(), modifiedImage);
        String result = new Gson().toJson(faceDetectedInfo);
        PluginBridge.getInstance().invokeInClient(result);
    }
}
