/*
 * Downloads one file from url to savePath and reports to a ProgressListener, keeping the task's
 * state and the saved file's path in public fields. download sets state to 1 and reports it at
 * once on the calling thread. Later progress, success and failure callbacks are posted through the
 * Handler, so the listener hears them on the thread that built the task.
 */
package com.renvarel.collect.business.up;

import android.content.Context;
import android.os.Handler;

import download.DownloadCallback;

import java.io.File;

import downloader.DownloadRequest;

public class DownloadTask {
    public Context context;
    /**
     * Handler() binds to the Looper of the constructing thread, so the task must be created on a
     * thread that has one.
     */
    public Handler handler = new Handler();
    public String filePath;
    public String url;
    public String savePath;
    // 0 idle, 1 downloading, 2 finished, 3 failed
    public int state = 0;

    public DownloadTask(Context context, String url, String savePath) {
        this.context = context;
        this.url = url;
        this.savePath = savePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getState() {
        return state;
    }

    /**
     * The first report of state 1 with progress 0 comes back before the request starts. Every
     * later report arrives through the callback below. The float progress from the downloader is
     * cut to an int, so 42.9 reaches the listener as 42.
     */
    public void download(ProgressListener listener) {
        state = 1;
        listener.onProgress(state, 0);

        DownloadRequest.with(context).setPath(savePath).build().download(url, new DownloadCallback() {
            @Override
            public void onProgress(float progress, long total) {
                // The state is read now: a post that runs after onSuccess must not report state 2 again.
                int current = state;
                handler.post(() -> {
                    listener.onProgress(current, (int) progress);
                });
            }

            @Override
            public boolean onSuccess(File file) {
                // State and filePath are set before posting, so when the listener runs,
                // getFilePath already returns the new path.
                state = 2;
                filePath = file.getPath();
                handler.post(() -> {
                    listener.onProgress(state, 0);
                });
                return false;
            }

            @Override
            public void onError(Throwable e) {
                state = 3;
                handler.post(() -> {
                    listener.onProgress(state, 0);
                });
            }

            @Override
            public void onStart() {
            }
        });
    }

    public interface ProgressListener {
        void onProgress(int state, int progress);
    }
}
