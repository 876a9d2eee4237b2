/*
 * Immutable yaw, pitch and roll, set once in the constructor and read through getters. The class
 * itself does no range check or unit conversion.
 */
package com.pingan.pabrlib.nativeso;

/**
 * A face's head pose, in degrees.
 */
public class PoseInfo {
    private final float yaw;
    private final float pitch;
    private final float roll;

    public PoseInfo(float yaw, float pitch, float roll) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }
}
