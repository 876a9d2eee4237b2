// Stand-in for the app-updater library's download listener, which no registry serves: only the members this app implements.
package download;

import java.io.File;

public interface DownloadCallback {
    void onStart();

    /** @param progress percent done, 0 to 100 */
    void onProgress(float progress, long total);

    boolean onSuccess(File file);

    void onError(Throwable e);
}
