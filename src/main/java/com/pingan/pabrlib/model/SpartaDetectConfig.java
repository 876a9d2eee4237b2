/*
 * Holds a doSparta switch, an upload retry count and a video-upload flag, parcelled as byte, int,
 * byte.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class SpartaDetectConfig implements Parcelable {
    private static String TAG = "SpartaDetectConfig";

    public boolean doSparta;
    public int uploadRetry;
    public boolean uploadVideo;

    /**
     * Fields stay false and 0 until set directly, since they are public.
     */
    public SpartaDetectConfig() {
    }

    /**
     * Reads in the same byte, int, byte order that writeToParcel writes; a nonzero byte reads back
     * as true.
     */
    public SpartaDetectConfig(Parcel in) {
        doSparta = in.readByte() != 0;
        uploadRetry = in.readInt();
        uploadVideo = in.readByte() != 0;
    }

    public static final Creator<SpartaDetectConfig> CREATOR = new Creator<SpartaDetectConfig>() {
        @Override
        public SpartaDetectConfig createFromParcel(Parcel in) {
            return new SpartaDetectConfig(in);
        }

        @Override
        public SpartaDetectConfig[] newArray(int size) {
            return new SpartaDetectConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (doSparta ? 1 : 0));
        dest.writeInt(uploadRetry);
        dest.writeByte((byte) (uploadVideo ? 1 : 0));
    }

}
