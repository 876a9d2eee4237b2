/*
 * Prepares the SDK before detection. The static block loads the face_detect native library once,
 * when the class is first initialized. The presenter keeps the detection config, face parameters
 * and manual-review data, a main-looper Handler and the pending OkHttp Call. Helper classes call
 * back into it: a successful init response leads to getServerConfig, a failed one to initFailed.
 */
package com.pingan.pabrlib.presenter;

import android.os.Handler;
import android.os.Looper;

import com.pingan.pabrlib.model.FaceDetectConfig;
import com.pingan.pabrlib.model.FaceParam;
import com.pingan.pabrlib.model.ManualReview;
import com.pingan.pabrlib.model.ServerConfig;
import com.pingan.pabrlib.presenter.base.LoadingPresenter;

import okhttp3.Call;

public class InitialPresenter extends LoadingPresenter {
    private static final String TAG = "InitialPresenter";

    private FaceDetectConfig config;
    private FaceParam faceParam;
    private ManualReview manualReview;
    private boolean noneEnv;

    static {
        System.loadLibrary("face_detect");
    }

    public InitialPresenter(boolean noneEnv) {
        this.noneEnv = noneEnv;
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public native void load();

    /**
     * Package-private so InitialPresenterInitCallback can report a failure code.
     */
    final native void initFailed(String code);

    private native void initFailed(String code, String message);

    private native void init();

    private native void initSDK();

    /**
     * 初始化完成
     */
    private native void initSuccess();

    final native void getServerConfig();

    private native void resolveConfig(ServerConfig config);

    private native void handleConfigError(ServerConfig config);

    public native void onDestroy();

    private native void finish();

    private Call initRequest;

    public native boolean getFinish();

    public native FaceDetectConfig getConfig();

    public native ManualReview getManualReview();
}
