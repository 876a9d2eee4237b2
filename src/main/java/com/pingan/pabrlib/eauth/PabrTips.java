/*
 * Lists the distance, missing-face, pitch and straight-on angle prompts.
 */
package com.pingan.pabrlib.eauth;

public class PabrTips {
    public enum Tips {
        TOO_CLOSE, TOO_FAR, ENTER_FACE, FACE_PITCH_UP, FACE_PITCH_DOWN, STRAIGHT_ON_ANGLE
    }
}
