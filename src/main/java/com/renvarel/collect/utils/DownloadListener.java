/*
 * Download callbacks: start, progress, completed path, error text, plus a timeout value.
 */
package com.renvarel.collect.utils;

public interface DownloadListener {
    void start();
    void onProgress(float progress);
    void onComplete(String path);
    void onError(String msg);
    long getTimeout();
}
