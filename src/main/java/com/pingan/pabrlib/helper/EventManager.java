/*
 * Records events for the detection flow in one process-wide instance. Each event first goes to the
 * optional DetectionListener, then most are reported through ReportController with a shared set of
 * common fields. onAuth(true) fills the device, scene and version fields and calls start(), which
 * stamps the start time used for lengthOfTime and WT.tiid. onAuth(false) and release() clear that
 * state, so events sent outside that window carry null device fields and no lengthOfTime.
 * onInitSuccess and onComplete only notify the listener and report nothing.
 */
package com.pingan.pabrlib.helper;

import android.os.Build;

import com.pingan.pabrlib.BuildConfig;
import com.pingan.pabrlib.Global;
import com.pingan.pabrlib.http.TokenManager;
import com.pingan.pabrlib.listener.DetectionListener;
import com.pingan.pabrlib.model.BaseModel;
import com.pingan.pabrlib.model.DataReport;
import com.pingan.pabrlib.model.DetectResult;
import com.pingan.pabrlib.util.DateUtils;
import com.pingan.pabrlib.util.DeviceUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * TM打点
 *
 */
public class EventManager {

    private static final String TAG = "EventManager";
    /**
     * sdk设置的打点监听器
     */
    private DetectionListener listener;
    private String brandWithMode;
    private String osVersion;
    private String sceneCode;
    private String sdkVersion;
    private String appVersion;
    private String packageName;
    /**
     * This is zero before start() and after release(); generateCommonEventParams then omits
     * lengthOfTime and sends WT.tiid as 0.
     */
    private long startTimeMillis;

    /**
     * 模板方法 生成公汁参数
     */
    private Map<String, Object> generateCommonEventParams(String message) {
        // A new map is built on each call, and the end time is taken once so that currentTime and
        // lengthOfTime share the same instant. For example, with start at 1000 ms and end at 4000
        // ms, getLengthOfTime receives 1000 and 4000. Device fields are read as last set by
        // onAuth(true) and may be null.
        long endTimeMillis = System.currentTimeMillis();
        Map<String, Object> data = new HashMap<>();
        data.put("message", message);
        if (startTimeMillis != 0) {
            data.put("lengthOfTime", DateUtils.getLengthOfTime
                    (startTimeMillis, endTimeMillis));
        }
        data.put("currentTime", DateUtils
                .getPatternTime(new Date(endTimeMillis)));
        data.put("phoneBrandModel", brandWithMode);
        data.put("osVersion", osVersion);
        data.put("deviceId", Global.deviceId);
        data.put("sceneCode", sceneCode);
        data.put("sdkVersion", sdkVersion);
        data.put("kjVersion", "4.10.1");
        data.put("appVersion", appVersion);
        data.put("packageName", packageName);
        // WT.ti is the current request id from TokenManager, and WT.tiid is the raw start
        // timestamp in milliseconds.
        data.put("WT.ti", TokenManager.getInstance().getRequestId());
        data.put("WT.tiid", startTimeMillis);
        return data;
    }

    /**
     * 单例 持有者
     */
    public static class Holder {
        /**
         * The JVM initializes Holder once, on the first getInstance call, so exactly one
         * EventManager exists.
         */
        private static final EventManager manager = new EventManager();

        private Holder() {
        }
    }

    /**
     * 单例
     */
    public static EventManager getInstance() {
        return Holder.manager;
    }

    private EventManager() {
    }

    /**
     * 初始化失败 打点
     */
    public void onInitFailed(String message) {
        if (listener != null) {
            listener.onInitFailed(message);
        }
        Map<String, Object> data = generateCommonEventParams(message);
        // This overload reports under the name activeDetectInitFail with an empty code in the log
        // event; the two-argument overload uses colorDetectInitFail and passes its code through.
        ReportController.onWeEvent(DataReport.KEY_FAILED, "activeDetectInitFail",
                data);
        String params = ReportController.formatError("failed", "", "",
                message);
        ReportController.onLogEvent(DataReport.KEY_FAILED, params);
    }

    /**
     * 初始化失败 打点
     *
     * @param code    错误码
     * @param message 错误信息
     */
    public void onInitFailed(String code, String message) {
        if (listener != null) {
            listener.onInitFailed(code, message);
        }
        Map<String, Object> data = generateCommonEventParams
                (message);
        ReportController.onWeEvent(DataReport.KEY_FAILED, "colorDetectInitFail",
                data);
        String params = ReportController.formatError("failed", code, "",
                message);
        ReportController.onLogEvent(DataReport.KEY_FAILED, params);
    }

    /**
     * 初始化成功 打点
     */
    public void onInitSuccess() {
        // Success and completion reach only the listener; nothing is sent to ReportController.
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    /**
     * 结束打点
     */
    public void onComplete(DetectResult result) {
        if (listener != null) {
            listener.onComplete(result);
        }
    }


    /**
     * 开始打点
     */
    public void onEvent(String attrId, String type, String message) {
        if (listener != null) {
            listener.onEvent(attrId, type, message);
        }
        // The type value goes only to the listener; the report uses attrId as the event name under
        // KEY_SUCCESS.
        Map<String, Object> data = generateCommonEventParams(message);
        ReportController.onWeEvent(DataReport.KEY_SUCCESS, attrId, data);
    }

    /**
     * 开始打点
     */
    public void onEvent(String attrId, String message) {
        if (listener != null) {
            listener.onEvent(attrId, message);
        }
        Map<String, Object> data = generateCommonEventParams(message);
        ReportController.onWeEvent(DataReport.KEY_SUCCESS, attrId, data);
    }

    /**
     * 错误 打点
     */
    public void onFailedEvent(String message, String attrId) {
        if (listener != null) {
            listener.onFailed(message, attrId);
        }
        Map<String, Object> data = generateCommonEventParams(message);
        ReportController.onWeEvent(DataReport.KEY_FAILED, attrId, data);
    }

    /**
     * 错误 打点
     */
    public void onFailedEvent(String message, String detectName, String attrId) {
        if (listener != null) {
            listener.onFailed(message, attrId);
        }
        Map<String, Object> data = generateCommonEventParams(message);
        // detectName only shapes the event name: detectName Color and attrId Fail give
        // ColorUploadFail. The listener receives just message and attrId.
        ReportController.onWeEvent(DataReport.KEY_FAILED, detectName + "Upload" + attrId, data);
    }

    /**
     * 成功 打点
     */
    public void onSuccessEvent(String message, String attrId) {
        // Behaves like onEvent(attrId, message) but takes its arguments in reverse order.
        if (listener != null) {
            listener.onEvent(attrId, message);
        }
        Map<String, Object> data = generateCommonEventParams(message);
        ReportController.onWeEvent(DataReport.KEY_SUCCESS, attrId, data);
    }


    /**
     * 活体检测失败 错误码 打点
     */
    public void onFailed(String code, String message) {
        if (listener != null) {
            listener.onFailed(code, message);
        }
        Map<String, Object> data = generateCommonEventParams(message);
        // The code serves as the event name for onWeEvent and is also put into the formatted error
        // log.
        ReportController.onWeEvent(DataReport.KEY_FAILED, code, data);
        String params = ReportController.formatError("failed", code, "",
                message);
        ReportController.onLogEvent(DataReport.KEY_FAILED, params);
    }

    /**
     * 设置监听器
     */
    public void setListener(DetectionListener listener) {
        this.listener = listener;
    }

    /**
     * 开始TM打点 记录 活动开始时间，参数初始化
     */
    public void start() {
        // The timestamp is taken before the manager check, so it is set even when
        // FaceDetectionManager has no instance; only the lunar-date caching is skipped then.
        startTimeMillis = System.currentTimeMillis();
        FaceDetectionManager manager = FaceDetectionManager.getInstance();
        if (manager == null) {
            return;
        }
        // 初始化一次 当前阴历时间 节约性能
        DateUtils.curLunarDate();
    }

    /**
     * 结束时 资源的释放
     */
    public void release() {
        // Resets the listener, brand, OS version, scene code and start time. sdkVersion,
        // appVersion and packageName keep their values until the next onAuth(true).
        listener = null;
        brandWithMode = null;
        osVersion = null;
        sceneCode = null;
        startTimeMillis = 0;
    }

    /**
     * 服务端响应结果
     */
    public void onSeverResultEvent(String attrId, BaseModel result) {
        // A null result is dropped before the listener hears of it. This overload records the
        // result's toString under KEY_FAILED with attrId unchanged. The detectName overload
        // records under KEY_SUCCESS with the name detectName + Upload + attrId.
        if (result == null) {
            return;
        }
        if (listener != null) {
            listener.onSeverResultEvent(result.code, result.message);
        }
        Map<String, Object> data = generateCommonEventParams(result.toString());
        ReportController.onWeEvent(DataReport.KEY_FAILED, attrId, data);
        String params = ReportController.formatError("serverSuccess", result
                .code, "", result.message);
        ReportController.onLogEvent(DataReport.KEY_FAILED, params);
    }

    /**
     * 服务端响应结果
     */
    public void onSeverResultEvent(String attrId, BaseModel result, String
            detectName) {
        if (result == null) {
            return;
        }
        if (listener != null) {
            listener.onSeverResultEvent(result.code, result.message);
        }
        Map<String, Object> data = generateCommonEventParams(result.toString());
        ReportController.onWeEvent(DataReport.KEY_SUCCESS, detectName + "Upload" + attrId, data);
        String params = ReportController.formatError("serverSuccess", result
                .code, "", result.message);
        ReportController.onLogEvent(DataReport.KEY_SUCCESS, params);
    }


    /**
     * 验证结果
     */
    public void onAuth(boolean isAuth) {
        // Returns without any change when FaceDetectionManager has no instance, so later events
        // carry whatever values were set before.
        FaceDetectionManager manager = FaceDetectionManager.getInstance();
        if (manager == null) {
            return;
        }
        if (isAuth) {
            // These fields are filled before start() runs. brandWithMode joins brand and model
            // with an underscore, so brand X and model Y give X_Y.
            sceneCode = manager.getSceneCode();
            String brand = Build.BRAND;
            String model = Build.MODEL;
            brandWithMode = brand + "_" + model;
            this.osVersion = Build.VERSION.RELEASE;
            this.sdkVersion = BuildConfig.VERSION_NAME;
            this.appVersion = DeviceUtils.getVersionName(manager.getContext());
            this.packageName = DeviceUtils.getPackageName(manager.getContext());
            this.start();
        } else {
            // The listener is told of the failed auth before release() clears it, so these two
            // calls must stay in this order.
            if (listener != null) {
                listener.onAuth(false);
            }
            release();
        }
    }

}
