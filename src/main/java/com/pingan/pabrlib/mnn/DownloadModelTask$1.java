/*
 * Download listener bound to a DownloadModelTask that keeps the model listener, path, name and url
 * given at construction. Its failure, success and progress callbacks are native methods, which
 * receive these captured values through the instance.
 */
package com.pingan.pabrlib.mnn;

import com.pingan.pabrlib.http.Downloader;

class DownloadModelTask$1 implements Downloader.OnDownloadListener {

   final DownloadModelTask this$0;

   final DownloadModelTask.ModelDownloadListener val$listener;

   final String val$path;

   final String val$name;

   final String val$url;

  /**
   * Only stores the references; the native callbacks read them when the download reports.
   */
  public DownloadModelTask$1(DownloadModelTask downloadModelTask, DownloadModelTask.ModelDownloadListener modelDownloadListener, String path, String name, String url) {
    this.this$0 = downloadModelTask;
    this.val$listener = modelDownloadListener;
    this.val$path = path;
    this.val$name = name;
    this.val$url = url;
  }

  @Override
  // com.pingan.pabrlib.http.Downloader.OnDownloadListener
  public native void onDownloadFailed();

  @Override
  // com.pingan.pabrlib.http.Downloader.OnDownloadListener
  public native void onDownloadSuccess();

  @Override
  // com.pingan.pabrlib.http.Downloader.OnDownloadListener
  public native void onDownloading(int progress);
}
