/*
 * Collects face frames after detection errors, zips them on the thread pool and uploads the zip.
 * tryUploadErrFrame first uses up a count of exempt errors, then prepares the zip and the
 * package-level fields in the background before calling upload(). KjDetectUploadCallback reads
 * key, failCode, detectMotion and duration from this reporter to build its report, and calls
 * deleteFile to remove the zip files once a response arrives.
 */
package com.pingan.pabrlib.helper;

import android.text.TextUtils;

import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.pabrlib.http.clients.BaseClients;
import com.pingan.pabrlib.http.clients.ClientsFactory;
import com.pingan.pabrlib.model.ActionConfig;
import com.pingan.pabrlib.model.WeFile;
import com.pingan.pabrlib.util.FileUtils;
import com.pingan.pabrlib.util.Log;
import com.pingan.pabrlib.util.ThreadPoolManager;

import java.util.List;

import okhttp3.Call;

public class KjDetectExceptionReporter {
    static final String TAG = KjDetectExceptionReporter.class.getName();
    String failCode;
    String key;
    String detectMotion;
    long duration;
    private Call call;
    private BaseClients clients = ClientsFactory.getBusinessClients();
    private WeFile weFile;
    private String url;
    private String zipPath;
    private int uploadFrameNum;
    private int maxUploadCount;

    /**
     * 免于上报的错误次数
     */
    private int exemptReportErrorCount;

    public KjDetectExceptionReporter(ActionConfig.ActionErrorImgConfigBean config, WeFile weFile, int
            exemptReportErrorCount) {
        this.weFile = weFile;
        this.uploadFrameNum = config.uploadRange;
        // This is one first attempt plus the configured retries, so uploadRetry 2 gives 3. It is
        // passed together with uploadRange to ZipUtils.savePictureAsZip.
        this.maxUploadCount = config.uploadRetry + 1;
        this.exemptReportErrorCount = exemptReportErrorCount;
    }

    public void tryUploadErrFrame(final int errorCode, final List<PaFaceDetectFrame> frameList,
                                  final long
                                          duration,
                                  final int lastMotionType) {
        // The pre-decrement skips the first N calls. With N = 2, the first call leaves 1 and the
        // second leaves 0, and both return. The third call leaves -1 and uploads, as does every
        // later call.
        if (--exemptReportErrorCount >= 0) {
            return;
        }
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                zipPath = ZipUtils.savePictureAsZip(frameList, uploadFrameNum, maxUploadCount);
                WeFileManager.clean(weFile);
                url = FileUtils.getZip(weFile.getId());
                // When the file id yields no zip path there is nothing to send, so the fields keep
                // their earlier values and upload is not called.
                if (TextUtils.isEmpty(url)) {
                    Log.d(TAG, "zip file is null");
                    return;
                }
                // These fields must be filled before upload() because the callback reads them from
                // this reporter.
                key = ReportController.getSessionId(false);
                failCode = String.valueOf(errorCode);
                detectMotion = MotionTracker.getMotion(lastMotionType);
                KjDetectExceptionReporter.this.duration = duration;
                upload();
            }
        });
    }

    public void upload() {
        boolean isExist = FileUtils.isFileExist(url);
        if (!isExist) return;
        UploadService service = clients.getRetrofit().create(UploadService
                .class);
        call = service.uploadZip(ZipUtils.getFileBody(url));
        call.enqueue(new KjDetectUploadCallback(this));
    }

    final void deleteFile() {
        FileUtils.deleteFile(url);
        FileUtils.deleteFile(zipPath);
    }
}
