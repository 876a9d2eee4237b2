/*
 * Fetches a URL asynchronously on OkHttp's default client and streams the body into a file inside
 * saveDir, reporting to an OnDownloadListener. download only enqueues the request;
 * SaveToFileCallback then runs on OkHttp's callback thread, creates the folder through
 * generateDir, copies the body and calls the listener, so listener code must switch threads itself
 * before touching views.
 */
package com.pingan.pabrlib.http;

import com.pingan.pabrlib.http.ok.OkHttpClients;
import com.pingan.pabrlib.util.IOUtils;
import com.pingan.pabrlib.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder; SaveToFileCallback writes it and reports progress.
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
        OkHttpClients.defaultClient().newCall(request).enqueue(new SaveToFileCallback(this, listener, saveDir, fileName));
    }

    /**
     * Returns saveDir's absolute path, creating missing parent folders; an existing folder is
     * reused, while a path that is a regular file or cannot be created throws, which onResponse
     * turns into onDownloadFailed.
     */
    String generateDir(String saveDir) throws IOException {
        File dir = new File(saveDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + saveDir);
        }
        return dir.getAbsolutePath();
    }

    private static final class SaveToFileCallback implements Callback {
        final Downloader downloader;
        final Downloader.OnDownloadListener listener;
        final String saveDir;
        final String fileName;

        public SaveToFileCallback(Downloader downloader, Downloader.OnDownloadListener callback, String dir, String fileName) {
            this.downloader = downloader;
            this.listener = callback;
            this.saveDir = dir;
            this.fileName = fileName;
        }

        /**
         * Reached when no response arrived at all, such as a connection error, so the listener
         * hears failure without any progress call.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            listener.onDownloadFailed();
        }

        @Override
        public void onResponse(Call call, Response response) {
            Log.d(Downloader.TAG, "response code: " + response.code());
            // A non-2xx answer is reported as a failure, and the response is closed here because
            // its body is never read.
            if (!response.isSuccessful()) {
                listener.onDownloadFailed();
                response.close();
                return;
            }
            // Streams the body into saveDir/fileName in 2048-byte chunks and reports progress after
            // each chunk when the content length is known.
            byte[] buf = new byte[2048];
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                String savePath = downloader.generateDir(saveDir);
                is = response.body().byteStream();
                // contentLength is -1 when the server sends no length, which makes the total > 0
                // check skip progress reporting entirely.
                long total = response.body().contentLength();
                File file = new File(savePath, fileName);
                fos = new FileOutputStream(file);
                long sum = 0L;
                int len;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    if (total > 0) {
                        // Percent of bytes written so far, truncated to int: 1024 of 4096 bytes
                        // gives 25.
                        listener.onDownloading((int) (sum * 1.0F / total * 100.0F));
                    }
                }
                fos.flush();
                // Success is reported only after the whole body is written and flushed; any read
                // or write error jumps to the catch instead.
                listener.onDownloadSuccess();
            } catch (Exception e) {
                listener.onDownloadFailed();
            } finally {
                IOUtils.closeQuietly(is);
                IOUtils.closeQuietly(fos);
            }
        }
    }
}
