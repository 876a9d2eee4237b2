// Stand-in for the exocr ID-card OCR SDK's callback, which no registry serves: only the members this app implements.
package exocr.idcard.listener;

import org.json.JSONObject;

public interface OCRCallBackListener {
    void onSuccListener(String type, JSONObject resultJson);

    void onEventListener(String type, JSONObject resultJson);

    void onErrorListener(String type, String resultJsonStr, String resultImage);
}
