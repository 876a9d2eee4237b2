/*
 * Abstract listener with six abstract callbacks, plus overloads that fill in defaults and forward
 * to them. onInitSuccess() reports code "0" with a null message, and onInitFailed(message) passes
 * a null code. The onEvent overloads and onSeverResultEvent each build a one-entry params map,
 * keyed "type" or "code".
 */
package com.pingan.pabrlib.listener;

import com.pingan.pabrlib.model.DetectResult;

import java.util.Collections;
import java.util.Map;

/**
 * The library's listener; the short forms EventManager calls pass on to the six the host wrapper implements.
 */
public abstract class DetectionListener {
    public abstract void onInitSuccess(String code, String message);

    public abstract void onInitFailed(String code, String message);

    public abstract void onAuth(boolean auth);

    public abstract void onComplete(String code, String face, int faceCount, String userId);

    public abstract void onFailed(String code, String message);

    public abstract void onEvent(String key, String message, Map<String, Object> params);

    public void onInitSuccess() {
        onInitSuccess("0", null);
    }

    public void onInitFailed(String message) {
        onInitFailed(null, message);
    }

    /**
     * result must be non-null; its curStep field is not passed on.
     */
    public void onComplete(DetectResult result) {
        onComplete(result.code, result.face, result.faceCount, result.userId);
    }

    public void onEvent(String key, String message) {
        // The cast selects the Map overload; a bare null would match both three-argument onEvent
        // methods.
        onEvent(key, message, (Map<String, Object>) null);
    }

    public void onEvent(String key, String type, String message) {
        onEvent(key, message, Collections.<String, Object>singletonMap("type", type));
    }

    /**
     * The event key is always "serverResult"; the code travels in params under "code".
     */
    public void onSeverResultEvent(String code, String message) {
        onEvent("serverResult", message, Collections.<String, Object>singletonMap("code", code));
    }
}
