package com.pingan.pabrlib.helper;

/**
 * The scan animation over the camera preview.
 */
public class LiveDetectAnimationHelper {
}
