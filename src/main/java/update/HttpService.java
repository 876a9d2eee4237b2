package update;

import java.io.File;

/** How the app downloads an update package (MyApp sets service/OKHttpUpdateHttpService). */
public interface HttpService {
    void download(String url, String dir, String fileName, AppVersionInfo listener);

    /** Progress of one download; progress is a percentage. */
    interface AppVersionInfo {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable e);
    }
}
