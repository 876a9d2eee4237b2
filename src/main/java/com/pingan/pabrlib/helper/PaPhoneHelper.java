/*
 * Holds one call-success flag per helper and builds the string configuration map for a manual
 * review session. The data comes from ManualReviewParams, the FaceInitiator user id and
 * Global.deviceId. Starting the session, failing a call and sending feedback messages are native.
 * Static access$ methods read and write the flag and forward to callFail and sendFBMsg. This lets
 * other classes in the package, such as the status callback, reach these private members.
 */
package com.pingan.pabrlib.helper;

import android.app.Activity;

import com.pingan.pabrlib.FaceInitiator;
import com.pingan.pabrlib.Global;
import com.pingan.pabrlib.manual.ManualReviewParams;
import com.pingan.pabrlib.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaPhoneHelper {
    private static final String TAG = PaPhoneHelper.class.getSimpleName();

    /**
     * Starts false for each new helper and changes only through access$002.
     */
    private boolean callSuccess = false;

    // Accessors used by the status callback class PaPhoneHelper$1
    public static boolean access$000(PaPhoneHelper helper) {
        return helper.callSuccess;
    }

    /**
     * Returns the value it assigns, so a caller can set the flag and use the result in the same
     * expression.
     */
    public static boolean access$002(PaPhoneHelper helper, boolean callSuccess) {
        helper.callSuccess = callSuccess;
        return callSuccess;
    }

    public static void access$100(PaPhoneHelper helper, String msg) {
        helper.callFail(msg);
    }

    public static void access$200(PaPhoneHelper helper, Activity activity, String eventType, String errorCode, String errorDesc) {
        helper.sendFBMsg(activity, eventType, errorCode, errorDesc);
    }

    /**
     * The params and their getMsgChannel() result are dereferenced without checks, so both must be
     * non-null. A JSONException is only logged, and the map is still built from whatever the JSON
     * holds.
     */
    private Map<String, String> generateConfig(ManualReviewParams manualReviewParams) {
        JSONObject msgJson = new JSONObject();
        try {
            msgJson.put("businessJnlNo", manualReviewParams.getMsgChannel().getBusinessJnlNo());
            msgJson.put("prdId", manualReviewParams.getMsgChannel().getPrdId());
        } catch (JSONException e) {
            Log.e(e);
        }

        Map<String, String> configMap = new HashMap<>();
        String userId = FaceInitiator.getInstance().getUserId();
        configMap.put("userId", userId);
        configMap.put("channelId", manualReviewParams.getChannelId());
        configMap.put("channelScene", manualReviewParams.getChannelScene());
        configMap.put("authKey", manualReviewParams.getAuthKey());
        configMap.put("flowtype", manualReviewParams.getFlowtype());
        configMap.put("areaId", manualReviewParams.getAreaId());
        configMap.put("queueId", manualReviewParams.getQueueId());
        configMap.put("getConfigUrl", manualReviewParams.getGetConfigUrl());
        configMap.put("deviceId", Global.deviceId);
        // The nested message channel is flattened to one JSON string value, for example
        // {"businessJnlNo":"J1","prdId":"P1"}. A field that is null under org.json put is left out
        // rather than written.
        configMap.put("msgChannel", msgJson.toString());


        configMap.put("cameraType", manualReviewParams.getCameraType());

        // HashMap accepts null values, so any getter that returns null is stored as a null entry
        // rather than skipped.
        configMap.put("isHiddenAllBtn", manualReviewParams.getIsHiddenAllBtn());
        configMap.put("lbId", manualReviewParams.getLbId());
        configMap.put("prepostion", manualReviewParams.getPrepostion());
        configMap.put("uiCustom", manualReviewParams.getUiCustom());
        configMap.put("useHungupRemind", manualReviewParams.getUseHungupRemind());
        configMap.put("hiddenScanBtn", manualReviewParams.hiddenScanBtn);
        configMap.put("isMobileNetWorkTips", manualReviewParams.getIsMobileNetWorkTips());
        // The position entry is always an empty string and is not read from the params.
        configMap.put("position", "");

        return configMap;
    }

    public native void start(Activity activity, ManualReviewParams manualReviewParams);

    private native void callFail(String msg);

    private native void sendFBMsg(Activity activity, String eventType, String errorCode, String errorDesc);
}
