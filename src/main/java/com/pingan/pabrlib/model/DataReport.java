/*
 * Builds report records through static factories that share the private of helper. glare marks a
 * success and attaches the two timestamp arrays. glareColorException marks a failed "ColorDetect"
 * item with its fail code. The living overloads mark the "Living" item, either from a boolean or
 * as a failure with motion and fail code. logType, beautifySwitch and resultLevelInfo are set
 * directly by callers.
 */
package com.pingan.pabrlib.model;

/**
 * One report sent to the report endpoints (ReportHelper), as JSON.
 */
public class DataReport {
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_FAILED = "failed";
    public static final String ATTR_FACE_DETECT_UPLOAD_START = "FaceDetectUploadStart";
    public String checkItem;
    public String result;
    public String fileId;
    public String key;
    public long duration;
    public long[] fts;
    public long[] gts;
    public String detectMotion;
    public String failCode;
    public String logType;
    public String beautifySwitch;
    public String resultLevelInfo;

    /**
     * Sets only the five common fields; all others stay null, so a glare report has no failCode
     * and a living report has no fts or gts.
     */
    private static DataReport of(String checkItem, String result, String fileId, String key, long duration) {
        DataReport data = new DataReport();
        data.checkItem = checkItem;
        data.result = result;
        data.fileId = fileId;
        data.key = key;
        data.duration = duration;
        return data;
    }

    public static DataReport glare(String detectName, String fileId, String key, long duration, long[] fts, long[] gts) {
        // The result is always KEY_SUCCESS; the check item is whatever detectName the caller
        // passes.
        DataReport data = of(detectName, KEY_SUCCESS, fileId, key, duration);
        data.fts = fts;
        data.gts = gts;
        return data;
    }

    public static DataReport glareColorException(String code, String fileId, String key, long duration) {
        DataReport data = of("ColorDetect", KEY_FAILED, fileId, key, duration);
        data.failCode = code;
        return data;
    }

    public static DataReport living(boolean success, long duration) {
        // fileId and key are null in this form; for example, living(false, 1200) gives checkItem
        // "Living", result "failed" and duration 1200.
        return of(DetectItem.ITEM_LIVE, success ? KEY_SUCCESS : KEY_FAILED, null, null, duration);
    }

    /**
     * Always builds a failed report; use the boolean overload to report a success.
     */
    public static DataReport living(String key, String fileId, String detectMotion, String failCode, long duration) {
        DataReport data = of(DetectItem.ITEM_LIVE, KEY_FAILED, fileId, key, duration);
        data.detectMotion = detectMotion;
        data.failCode = failCode;
        return data;
    }

    public String getCheckItemName() {
        return checkItem;
    }

    /**
     * fts, gts, detectMotion, beautifySwitch and resultLevelInfo are left out of this text.
     */
    @Override
    public String toString() {
        return "DataReport{checkItem=" + checkItem + ", result=" + result + ", fileId=" + fileId + ", key=" + key
                + ", duration=" + duration + ", failCode=" + failCode + ", logType=" + logType + "}";
    }
}
