// Stand-in for the app-update library's download service interface, which no registry serves: only the members this app uses.
package update;

import java.io.File;

public interface HttpService {
    /** Progress of one download, as the app's service reports it. */
    interface AppVersionInfo {
        void onStart();

        void onProgress(int percent, long total);

        void onSuccess(File file);

        void onError(Throwable e);
    }

    void download(String url, String dir, String fileName, AppVersionInfo listener);
}
