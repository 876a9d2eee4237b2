/*
 * Public entry point for a face check. Construction sets up the native layer through
 * DetectionInitiator. start turns the parameters into JSON if needed and then, on the main thread,
 * installs a DetectionListener that relays each FaceInitiator callback to the caller's
 * FaceDetectListener before starting FaceInitiator. The isDetecting flag blocks a second start
 * until an init failure, completion, failure or release clears it.
 */
package com.pingan.pabrlib;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pingan.pabrlib.event.FinishFaceDetectEvent;
import org.greenrobot.eventbus.EventBus;
import com.pingan.pabrlib.listener.DetectionListener;

import java.util.Map;

/**
 * 天网活体检测方法
 */
public class FaceDetection {

    /**
     * Bound to the main looper, so start's checks and FaceInitiator calls run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    /**
     * True from a start until onInitFailed, onComplete, onFailed or release. onInitSuccess, onAuth
     * and onEvent leave it set.
     */
    private boolean isDetecting = false;

    public FaceDetection(Application application, FaceDetectionConfig faceDetectionConfig) {
        if (enable()) {
            // Skipped when enable() is false, but context is still stored for release and the
            // toast.
            DetectionInitiator.getInstance(application).initialize(faceDetectionConfig);
        }
        context = application;
    }

    /**
     * 是否支持人脸识别，当前始终返回 true
     */
    private boolean enable() {
        return true;
    }

    /**
     * @description 离开sdk
     */
    public static void finish() {
        // Posts nothing when native setup failed. Otherwise it sends FinishFaceDetectEvent on the
        // default EventBus to any subscriber.
        if (!DetectionInitiator.isIsUsed()) {
            return;
        }
        EventBus.getDefault().post(new FinishFaceDetectEvent());
    }

    /**
     * @description 获取sdk版本
     */
    public static String getSdkVersion() {
        return "3.26.1";
    }

    /**
     * @description 释放资源
     */
    public void release() {
        // Cleared before the native release so that a later start is not rejected as a repeated
        // click.
        isDetecting = false;
        if (enable()) {
            DetectionInitiator.getInstance(context).release();
        }
    }

    /**
     * @param activity 上下文
     * @param faceDetectionParam 接口入参
     * @param listener 接口监听回调
     * @description 用户实名身份认证接口
     */

    public void start(Activity activity, FaceDetectionParam faceDetectionParam, FaceDetectListener listener) {
        // Gson turns the parameter object into JSON, so both start overloads reach FaceInitiator
        // with a string.
        String faceParam = new Gson().toJson(faceDetectionParam);
        start(activity, faceParam, listener);
    }

    /**
     * @param faceParam 接口入参
     * @description 用户实名身份认证接口
     */

    public void start(final Activity activity, final String faceParam,
            final FaceDetectListener listener) {
        // Each call queues its own runnable. With two quick taps, the first runnable sets
        // isDetecting and the second sees it set and only shows the toast.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!enable()) {
                    isDetecting = false;
                    if (listener != null) {
                        listener
                                .onInitFailed("-10009", "您当前手机系统版本不支持人脸识别，请更新系统5.0以上方可使用");

                    }
                    return;
                }
                if (isDetecting) {
                    // 多次快速点击
                    Toast.makeText(context, "请勿频繁点击", Toast.LENGTH_SHORT).show();
                    // Returns without touching the listener or the session that is already
                    // running.
                    return;
                }
                isDetecting = true;
                FaceInitiator.getInstance().setDetectionListener(new DetectionListener() {
                    @Override
                    public void onInitSuccess(String code, String message) {
                        if (listener != null) {
                            listener.onInitSuccess(code, message);
                        }
                    }

                    @Override
                    public void onInitFailed(String code, String message) {
                        isDetecting = false;
                        if (listener != null) {
                            listener.onInitFailed(code, message);
                        }
                    }

                    @Override
                    public void onAuth(boolean auth) {
                        if (listener != null) {
                            listener.onAuth(auth);
                        }
                    }

                    @Override
                    public void onComplete(String code, String face, int faceCount, String userId) {
                        isDetecting = false;
                        if (listener != null) {
                            // If either code or face is null, both are passed as null with a count
                            // of 0 whatever faceCount was. For example, ("0", null, 1, u) becomes
                            // (null, null, 0, u), while userId is always passed unchanged.
                            if (code == null || face == null) {
                                listener.onComplete(null, null, 0, userId);
                            } else {
                                listener.onComplete(code, face, faceCount, userId);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        isDetecting = false;
                        if (listener != null) {
                            listener.onFailed(code, message);
                        }
                    }

                    @Override
                    public void onEvent(String key, String message, Map<String, Object> params) {
                        if (listener != null) {
                            listener.onEvent(key, message, params);
                        }
                    }
                });
                // Called only after the relay listener has been set on the same singleton.
                FaceInitiator.getInstance().start(activity, faceParam);
            }
        });
    }
}
