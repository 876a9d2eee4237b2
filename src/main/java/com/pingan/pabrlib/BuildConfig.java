package com.pingan.pabrlib;

public final class BuildConfig {
    public static final String VERSION_NAME = FaceDetection.getSdkVersion();
}
