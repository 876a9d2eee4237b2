/*
 * Each start call creates a new Downloader and hands it url, path, name and a DownloadModelTask$1
 * that holds the listener. The listener's only outcome is end(isSucc, path).
 */
package com.pingan.pabrlib.mnn;

import com.pingan.pabrlib.http.Downloader;

/**
 * Downloads one model file; DownloadModelTask$1 reports the end.
 */
public class DownloadModelTask {
    public interface ModelDownloadListener {
        void end(boolean isSucc, String path);
    }

    public void start(String url, String path, String name, ModelDownloadListener listener) {
        new Downloader().download(url, path, name, new DownloadModelTask$1(this, listener, path, name, url));
    }
}
