// Stand-in for the app-updater library's file downloader, which no registry serves: only the members this app calls.
// It fetches the URL with OkHttp into the set folder, named after the URL's last path segment.
package downloader;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import download.DownloadCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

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
        callback.onStart();
        List<String> segments = HttpUrl.get(url).pathSegments();
        File file = new File(path, segments.get(segments.size() - 1));
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body(); InputStream in = body.byteStream()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    file.getParentFile().mkdirs();
                    long total = body.contentLength(), done = 0;
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; done += n) {
                            out.write(buf, 0, n);
                            if (total > 0) callback.onProgress((done + n) * 100f / total, total);
                        }
                    }
                    callback.onSuccess(file);
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        });
    }
}
