/*
 * Downloads a file from a URL into dir/fileName and reports each stage to the AppVersionInfo
 * listener. download calls onStart, then enqueues a GET request on OkHttp. The callback either
 * reports onError on a transport failure, or streams the body to disk, calling onProgress per
 * chunk and then onSuccess with the file. The class also extends Service, but onBind returns null.
 */
package com.renvarel.collect.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import update.HttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttpUpdateHttpService extends Service implements HttpService {

    @Override
    public void download(@NonNull final String url, @NonNull final String dir, @NonNull final String fileName, @NonNull final AppVersionInfo listener) {
        // onStart fires on the calling thread before any network work; the later callbacks come
        // from OkHttp's dispatcher thread.
        listener.onStart();
        // A new client is built on each call, with 180-second read and connect timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                FileOutputStream fout = null;
                try {
                    File file = new File(dir + File.separator + fileName);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    if (response != null) {
                        if (!response.isSuccessful()) {
                            // A non-2xx status becomes an IOException, so the catch below reports
                            // it through onError before the output file is opened.
                            throw new IOException("Unexpected HTTP status " + response.code());
                        }
                        // contentLength is -1 when the server sends no length, and the progress
                        // check below skips that case.
                        long totalLength = response.body().contentLength();
                        InputStream in = response.body().byteStream();
                        fout = new FileOutputStream(file);
                        byte[] buffer = new byte[2048];
                        int count = -1;
                        long sum = 0;
                        while ((count = in.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                            fout.flush();
                            // progress is only reported when the server sends a content length
                            if (totalLength > 0) {
                                sum += count;
                                // The product is computed as a long before dividing, so large
                                // files do not overflow; for example, 2048 of 4096 bytes gives 50.
                                int prenent = (int) (sum * 100 / totalLength);
                                listener.onProgress(prenent, totalLength);
                            }
                        }
                        fout.close();
                        in.close();
                        listener.onSuccess(file);
                    }
                } catch (Exception e) {
                    listener.onError(e);
                } finally {
                    if (fout != null) {
                        try {
                            fout.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
