/*
 * Three boolean switches for the detector, with constructors that set two or all three of them and
 * Parcelable support that stores each flag as one byte.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 算法配置项
 */
@SuppressWarnings("all")
public class KjFaceDetectorConfig implements Parcelable {
    public boolean featureCmp;

    public boolean antiSplit;

    public boolean nodMotion;

    public KjFaceDetectorConfig() {
    }


    /**
     * Leaves nodMotion at its default of false.
     */
    public KjFaceDetectorConfig(boolean featureCmp, boolean antiSplit) {
        this.featureCmp = featureCmp;
        this.antiSplit = antiSplit;
    }

    public KjFaceDetectorConfig(boolean featureCmp, boolean antiSplit, boolean nodMotion) {
        this.featureCmp = featureCmp;
        this.antiSplit = antiSplit;
        this.nodMotion = nodMotion;
    }

    /**
     * Reads featureCmp, antiSplit and nodMotion in the order writeToParcel writes them; any
     * nonzero byte counts as true.
     */
    public KjFaceDetectorConfig(Parcel in) {
        featureCmp = in.readByte() != 0;
        antiSplit = in.readByte() != 0;
        nodMotion = in.readByte() != (byte) 0;
    }

    public static final Creator<KjFaceDetectorConfig> CREATOR = new Creator<KjFaceDetectorConfig>() {
        @Override
        public KjFaceDetectorConfig createFromParcel(Parcel in) {
            return new KjFaceDetectorConfig(in);
        }

        @Override
        public KjFaceDetectorConfig[] newArray(int size) {
            return new KjFaceDetectorConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 1 for true and 0 for false, one byte per flag, three bytes in all.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (featureCmp ? 1 : 0));
        parcel.writeByte((byte) (antiSplit ? 1 : 0));
        parcel.writeByte((byte) (nodMotion ? 1 : 0));
    }

}
