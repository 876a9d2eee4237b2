package com.pingan.pabrlib.nativeso;

/**
 * The pose engine in the native face_detect library that PoseDetector holds.
 */
public class PoseDetectorNative {
}
