package com.pingan.pabrlib.http;

import com.pingan.pabrlib.http.ok.OkHttpClients;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;

/**
 * Downloads a file into a folder; Downloader$1 writes it and reports progress.
 */
public class Downloader {
    static final String TAG = "Downloader";

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        OkHttpClients.defaultClient().newCall(request).enqueue(new Downloader$1(this, listener, saveDir, fileName));
    }

    String generateDir(String saveDir) throws IOException {
        File dir = new File(saveDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + saveDir);
        }
        return dir.getAbsolutePath();
    }
}
