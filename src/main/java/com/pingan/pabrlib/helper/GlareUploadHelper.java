/*
 * Holds one glare-video upload. send records the uri, duration, report flag and session id, then
 * posts the file as multipart through the business client with a GlareUploadCallback holding this
 * helper. setIsFailed stores a failure flag and logs its code, and isFailed returns that flag.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.http.clients.ClientsFactory;
import com.pingan.pabrlib.presenter.FaceDetectWithBodyPresenter;
import com.pingan.pabrlib.util.Log;

/**
 * Uploads a glare step's video, then reports it (GlareUploadCallback).
 */
public class GlareUploadHelper {
    static final String TAG = "GlareUploadHelper";
    final FaceDetectWithBodyPresenter presenter;
    String url;
    String key;
    long duration;
    long[] fts;
    long[] gts;
    boolean withReportLog;
    private boolean failed;

    public GlareUploadHelper(FaceDetectWithBodyPresenter presenter) {
        this.presenter = presenter;
    }

    public void send(String uri, long duration, boolean withReportLog) {
        this.url = uri;
        this.duration = duration;
        this.withReportLog = withReportLog;
        // getSessionId(false) reuses the current session id and creates one only when none exists
        // yet.
        this.key = ReportController.getSessionId(false);
        // The file at uri is read when the request body is sent, not here, so the file must still
        // exist then.
        ClientsFactory.getBusinessClients().getRetrofit().create(UploadService.class)
                .uploadVideo(ZipUtils.getFileBody(uri)).enqueue(new GlareUploadCallback(this));
    }

    void setIsFailed(boolean failed, String code) {
        this.failed = failed;
        Log.w(TAG, "upload failed: " + code);
    }

    public boolean isFailed() {
        return failed;
    }
}
