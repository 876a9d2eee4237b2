// Stand-in for the app-updater library's file downloader, which no registry serves: only the members this app calls.
// Like the library, it downloads through the HttpService the app set on update.DownloadRequest, into the folder
// given, under the URL's last path segment.
package downloader;

import android.content.Context;

import java.io.File;
import java.util.List;

import download.DownloadCallback;
import okhttp3.HttpUrl;
import update.HttpService;

public final class DownloadRequest {
    private String path;

    public static DownloadRequest with(Context context) {
        return new DownloadRequest();
    }

    public DownloadRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadRequest build() {
        return this;
    }

    public void download(String url, DownloadCallback callback) {
        List<String> segments = HttpUrl.get(url).pathSegments();
        update.DownloadRequest.getInstance().httpService.download(url, path, segments.get(segments.size() - 1), new HttpService.AppVersionInfo() {
            public void onStart() { callback.onStart(); }
            public void onProgress(int percent, long total) { callback.onProgress(percent, total); }
            public void onSuccess(File file) { callback.onSuccess(file); }
            public void onError(Throwable e) { callback.onError(e); }
        });
    }
}
