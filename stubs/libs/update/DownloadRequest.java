// Stand-in for the app-update library's global set-up, which no registry serves: only the members this app calls.
// It keeps the settings and the download service the app hands it; start binds them to the application.
package update;

import android.content.Context;

public final class DownloadRequest {
    private static final DownloadRequest INSTANCE = new DownloadRequest();
    public boolean silent, autoInstall, enableNotification;
    public HttpService httpService;
    public Context context;

    public static DownloadRequest getInstance() {
        return INSTANCE;
    }

    public DownloadRequest setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public DownloadRequest setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public DownloadRequest setEnableNotification(boolean enableNotification) {
        this.enableNotification = enableNotification;
        return this;
    }

    public DownloadRequest setUpdateHttpService(HttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public void start(Context context) {
        this.context = context.getApplicationContext();
    }
}
