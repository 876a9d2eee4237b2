/*
 * Holds twelve float bounds for a frontal-face check: minimum and maximum roll, pitch, yaw,
 * horizontal shift, vertical shift and face size. It is plain data with Parcelable support, and
 * the values are written and read as twelve floats in one fixed order that does not keep each min
 * next to its max.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class FrontFaceDetectConfig implements Parcelable {

    public float rollMin;
    public float verticalShiftMax;
    public float pitchMax;
    public float rollMax;
    public float horizontalShiftMax;
    public float pitchMin;
    public float horizontalShiftMin;
    public float yawMin;
    public float verticalShiftMin;
    public float yawMax;
    public float faceSizeMin;
    public float faceSizeMax;

    /**
     * The read order here, rollMin, verticalShiftMax, pitchMax, rollMax, horizontalShiftMax,
     * pitchMin, horizontalShiftMin, yawMin, verticalShiftMin, yawMax, faceSizeMin, faceSizeMax,
     * must match writeToParcel exactly; since every field is a float, a swapped pair reads back
     * without error but with the two values exchanged.
     */
    public FrontFaceDetectConfig(Parcel in) {
        rollMin = in.readFloat();
        verticalShiftMax = in.readFloat();
        pitchMax = in.readFloat();
        rollMax = in.readFloat();
        horizontalShiftMax = in.readFloat();
        pitchMin = in.readFloat();
        horizontalShiftMin = in.readFloat();
        yawMin = in.readFloat();
        verticalShiftMin = in.readFloat();
        yawMax = in.readFloat();
        faceSizeMin = in.readFloat();
        faceSizeMax = in.readFloat();
    }

    /**
     * Leaves every bound at 0.0 until it is set.
     */
    public FrontFaceDetectConfig() {

    }

    public static final Creator<FrontFaceDetectConfig> CREATOR = new Creator<FrontFaceDetectConfig>() {
        @Override
        public FrontFaceDetectConfig createFromParcel(Parcel in) {
            return new FrontFaceDetectConfig(in);
        }

        @Override
        public FrontFaceDetectConfig[] newArray(int size) {
            return new FrontFaceDetectConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new bound has to be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(rollMin);
        dest.writeFloat(verticalShiftMax);
        dest.writeFloat(pitchMax);
        dest.writeFloat(rollMax);
        dest.writeFloat(horizontalShiftMax);
        dest.writeFloat(pitchMin);
        dest.writeFloat(horizontalShiftMin);
        dest.writeFloat(yawMin);
        dest.writeFloat(verticalShiftMin);
        dest.writeFloat(yawMax);
        dest.writeFloat(faceSizeMin);
        dest.writeFloat(faceSizeMax);
    }

    @Override
    public String toString() {
        return "FrontFaceDetectConfig{" +
                "rollMin=" + rollMin +
                ", verticalShiftMax=" + verticalShiftMax +
                ", pitchMax=" + pitchMax +
                ", rollMax=" + rollMax +
                ", horizontalShiftMax=" + horizontalShiftMax +
                ", pitchMin=" + pitchMin +
                ", horizontalShiftMin=" + horizontalShiftMin +
                ", yawMin=" + yawMin +
                ", verticalShiftMin=" + verticalShiftMin +
                ", yawMax=" + yawMax +
                ", faceSizeMin=" + faceSizeMin +
                ", faceSizeMax=" + faceSizeMax +
                '}';
    }
}
