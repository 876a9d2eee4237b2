/*
 * Static tracking helpers: events go to the library's debug log, errors are joined into one
 * pipe-separated string, and one session id is kept for the process.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Tracking events (TM) of a run, written to the library's log.
 */
public class ReportController {
    private static final String TAG = "ReportController";
    private static String sessionId;

    public static void onWeEvent(String key, String attrId, Map<String, Object> data) {
        Log.d(TAG, "%s %s %s", key, attrId, data);
    }

    public static void onLogEvent(String key, String params) {
        Log.d(TAG, "%s %s", key, params);
    }

    public static String formatError(String type, String code, String subCode, String message) {
        // For example, ("net", "1", "2", "timeout") gives "net|1|2|timeout"; a null part appears
        // as "null".
        return type + "|" + code + "|" + subCode + "|" + message;
    }

    /**
     * synchronized so concurrent first calls share one id; renew set to true always makes a new
     * one.
     */
    public static synchronized String getSessionId(boolean renew) {
        if (sessionId == null || renew) sessionId = UUID.randomUUID().toString();
        return sessionId;
    }
}
