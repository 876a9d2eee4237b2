/*
 * Callbacks for one detection run: the init result, authorization, the completed result with face
 * data and count, failure, and free-form events with parameters.
 */
package com.pingan.pabrlib;

import java.util.Map;

/**
 * The host's listener for one FaceDetection.start.
 */
public interface FaceDetectListener {
    void onInitSuccess(String code, String message);

    void onInitFailed(String code, String message);

    void onAuth(boolean auth);

    void onComplete(String code, String face, int faceCount, String userId);

    void onFailed(String code, String message);

    void onEvent(String key, String message, Map<String, Object> params);
}
