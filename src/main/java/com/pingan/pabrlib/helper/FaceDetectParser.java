/*
 * Singleton that turns a step name and string info into JSON.
 */
package com.pingan.pabrlib.helper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class FaceDetectParser {
    private static final FaceDetectParser instance = new FaceDetectParser();

    static FaceDetectParser getInstance() {
        return instance;
    }

    /** The step report handed to the plugin: {"step": step, ...info}. */
    String generateReportStep(String step, Map<String, String> info) {
        // Copies info so the caller's map is left unchanged; a "step" key already in info is
        // overwritten.
        Map<String, String> report = new HashMap<>(info);
        report.put("step", step);
        return new Gson().toJson(report);
    }
}
