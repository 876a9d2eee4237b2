/*
 * Stores an environment type in shared preferences and restarts the process so it takes effect.
 * getEnvType defaults to 1 when the AppConfig feature flag is on and 0 otherwise; getBaseUrl
 * returns an empty string only when the flag is on and the type is 1, else the collect.api.url
 * system property or its default.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import app.activity.ActivityStack;

import com.renvarel.collect.utils.AppConfig;
import com.renvarel.collect.utils.SpUtils;
import com.renvarel.collect.utils.ToastUtils;

public final class EnvSwitcher {
    public static final EnvSwitcher INSTANCE = new EnvSwitcher();
    /**
     * Bound to the main looper, so the restart runs on the UI thread whatever thread calls
     * switchEnv.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Runnable restartRunnable = new Runnable() {
        @Override
        public final void run() {
            EnvSwitcher.restartApp();
        }
    };

    public final void switchEnv(int targetEnv) {
        int currentEnv = getEnvType();
        if (currentEnv == -1) {
            ToastUtils.INSTANCE.showTextToast("环境错误");
        } else if (currentEnv == targetEnv) {
            ToastUtils.INSTANCE.showTextToast("环境相同");
        } else {
            SpUtils.INSTANCE.putInt2("local_env_type", targetEnv);
            ToastUtils.INSTANCE.showTextToast("切换成功");
            // Removing first means repeated switches give a single restart, 1000 ms after the last
            // one.
            mainHandler.removeCallbacks(restartRunnable);
            mainHandler.postDelayed(restartRunnable, 1000L);
        }
    }

    public final String getBaseUrl() {
        if (AppConfig.INSTANCE.isFeatureEnabled()) {
            int envType = getEnvType();
            // The test reduces to envType == 1.
            if (envType != 0 && envType == 1) {
                return "";
            }
            return System.getProperty("collect.api.url", "https://api.collect.example/");
        }
        return System.getProperty("collect.api.url", "https://api.collect.example/");
    }

    public final int getEnvType() {
        int id = AppConfig.INSTANCE.isFeatureEnabled() ? 1 : 0;
        return SpUtils.INSTANCE.getIntOrDefault("local_env_type", id);
    }

    // Finishes all activities and kills the process.
    public static final void restartApp() {
        ActivityStack.INSTANCE.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
