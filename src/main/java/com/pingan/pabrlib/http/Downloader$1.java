package com.pingan.pabrlib.http;

import com.pingan.pabrlib.util.IOUtils;
import com.pingan.pabrlib.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class Downloader$1 implements Callback {
    final Downloader this$0;
    final Downloader.OnDownloadListener val$listener;
    final String val$saveDir;
    final String val$fileName;

    public Downloader$1(Downloader downloader, Downloader.OnDownloadListener callback, String dir, String fileName) {
        this.this$0 = downloader;
        this.val$listener = callback;
        this.val$saveDir = dir;
        this.val$fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        val$listener.onDownloadFailed();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.d(Downloader.TAG, "response code: " + response.code());
        if (!response.isSuccessful()) {
            val$listener.onDownloadFailed();
            response.close();
            return;
        }
        // Streams the body into saveDir/fileName in 2048-byte chunks and reports progress after
        // each chunk when the content length is known.
        byte[] buf = new byte[2048];
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            String savePath = this$0.generateDir(val$saveDir);
            is = response.body().byteStream();
            long total = response.body().contentLength();
            File file = new File(savePath, val$fileName);
            fos = new FileOutputStream(file);
            long sum = 0L;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is a percentage of contentLength; for example, 512000 of 1024000 bytes
                // gives 50.
                if (total > 0) {
                    val$listener.onDownloading((int) (sum * 1.0F / total * 100.0F));
                }
            }
            fos.flush();
            val$listener.onDownloadSuccess();
        } catch (Exception e) {
            // Any exception, including one thrown by a listener callback inside the loop, reports
            // failure, and a partly written file stays on disk.
            val$listener.onDownloadFailed();
        } finally {
            // Both streams are closed on every path; onDownloadSuccess fires before they close.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
    }
}
