/*
 * Collects ID card OCR results from two callbacks into one IDCardInfo. Type 1 (front) fills the
 * personal fields and images, and type 2 (back) fills the issuer, validity and back image, then
 * calls onSuccess. Only the back triggers onSuccess, so the front must arrive first for a complete
 * record. Errors go to a native method, and subclasses supply onSuccess and onFailed.
 */
package com.pingan.pabrlib.manual.ocr;

import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.model.IDCardInfo;
import com.pingan.pabrlib.util.Log;

import exocr.idcard.listener.OCRCallBackListener;

import org.json.JSONObject;

/**
 * OCR结果回调监听事件
 */
public abstract class OCRIDListener implements OCRCallBackListener {
    /**
     * Uses the interface's class name, not this class's name, as the log tag.
     */
    public static String TAG = OCRCallBackListener.class.getName();

    /**
     * A single instance is reused, so fields from an earlier scan stay until they are overwritten.
     */
    private IDCardInfo idCardInfo = new IDCardInfo();
    @Override
    public native void onErrorListener(String type, String resultJsonStr, String resultImage);

    @Override
    public void onEventListener(String type, JSONObject resultJson) {
    }

    @Override
    public void onSuccListener(String type, JSONObject resultJson) {
        // optInt returns 0 when "type" is missing, so neither branch runs and the result is only
        // logged.
        int cardType = resultJson.optInt("type"); // 1 为身份证正面, 2为身份证反面
        if (cardType == 1) {
            EventManager.getInstance().onEvent("OCRSuccess","OCR结果成功-正面");
            idCardInfo.setName(resultJson.optString("name"));
            idCardInfo.setIdNo(resultJson.optString("code"));
            idCardInfo.setAddress(resultJson.optString("address"));
            idCardInfo.setBirthdate(resultJson.optString("birth"));
            idCardInfo.setSex(resultJson.optString("gender"));
            idCardInfo.setEthnic(resultJson.optString("nation"));
            idCardInfo.setPhoto1(resultJson.optString("image"));
            // This stores the "faceImage" value from the result.
            idCardInfo.setSelfImg(resultJson.optString("faceImage"));
        } else if (cardType == 2) {
            EventManager.getInstance().onEvent("OCRSuccess","OCR结果成功-反面");
            idCardInfo.setIssuedBy(resultJson.optString("issue"));
            idCardInfo.setValidityPeriod(resultJson.optString("valid"));
            idCardInfo.setPhoto2(resultJson.optString("image"));
            // onSuccess receives the shared instance itself, which keeps being updated by later
            // results.
            onSuccess(idCardInfo);
        }
        // Logged for every result type, including ones that no branch handles.
        Log.d(TAG, "onSuccListener  code: %s resultJson: %s ", type, resultJson.toString());
    }

    public abstract void onSuccess(IDCardInfo idcard);

    public abstract void onFailed(final String errCode, final String errMsg);

}
