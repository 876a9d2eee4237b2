package com.pingan.pabrlib.http;

/**
 * The library's server: a setting (system property collect.api.url), with a placeholder host by default.
 */
public class HttpUrls {
    public static final String REPORT_INFO = "pabr/report/info";
    public static final String REPORT_LOG_INFO = "pabr/report/log";
    public static final String UPLOAD_ZIP = "pabr/upload/zip";
    public static final String UPLOAD_VIDEO = "pabr/upload/video";
    public static final String UPLOAD_IMAGE = "pabr/upload/image";

    public static String getHostUrl() {
        return System.getProperty("collect.api.url", "https://pabr.api.example/");
    }
}
