/*
 * Shared constants: the camera-permission error code, failure modes, move instructions and the
 * pose step timeout.
 */
package com.pingan.pabrlib.helper;

public class CommonConfig {
    public static final String NO_CAMERA_PERMISSION = "90001";
    public static final int FAILED_MODE_RETRY = 0;
    public static final int FAILED_MODE_CLEAR_BUTTON = 1;
    public static final int INSTRUCTS_MOVE_BACK = 1;
    public static final int INSTRUCTS_MOVE_FORWARD = 2;
    public static final int TIMEOUT_STEP_POSE = 10;
}
