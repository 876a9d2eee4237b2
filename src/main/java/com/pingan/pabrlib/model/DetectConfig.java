/*
 * Bundles a FrontFaceDetectConfig with a retry count and a video-upload flag behind getters and
 * setters, and parcels them for passing between Android components. The nested config is written
 * first with writeParcelable, then the int, then the boolean as a byte, and the Parcel constructor
 * reads them back in that same sequence, which differs from the order the fields are declared in.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class DetectConfig implements Parcelable {

    private boolean uploadVideo;
    private int uploadRetry;
    private FrontFaceDetectConfig detectConfig;

    public DetectConfig(Parcel in) {
        // The class loader of FrontFaceDetectConfig lets the framework find that class's CREATOR
        // when it rebuilds the nested object.
        detectConfig = in.readParcelable(FrontFaceDetectConfig.class.getClassLoader());
        uploadRetry = in.readInt();
        // The byte of 1 or 0 written by writeToParcel reads back as true or false.
        uploadVideo = in.readByte() != 0;
    }

    public DetectConfig() {
    }

    public static final Creator<DetectConfig> CREATOR = new Creator<DetectConfig>() {
        @Override
        public DetectConfig createFromParcel(Parcel in) {
            return new DetectConfig(in);
        }

        @Override
        public DetectConfig[] newArray(int size) {
            return new DetectConfig[size];
        }
    };

    public boolean isUploadVideo() {
        return uploadVideo;
    }

    public void setUploadVideo(boolean uploadVideo) {
        this.uploadVideo = uploadVideo;
    }

    public int getUploadRetry() {
        return uploadRetry;
    }

    public void setUploadRetry(int uploadRetry) {
        this.uploadRetry = uploadRetry;
    }

    public FrontFaceDetectConfig getDetectConfig() {
        return detectConfig;
    }

    public void setDetectConfig(FrontFaceDetectConfig detectConfig) {
        this.detectConfig = detectConfig;
    }

    @Override
    public String toString() {
        return "DetectConfig{" +
                "uploadVideo=" + uploadVideo +
                ", uploadRetry=" + uploadRetry +
                ", detectConfig=" + detectConfig +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(detectConfig, flags);
        dest.writeInt(uploadRetry);
        dest.writeByte((byte) (uploadVideo ? 1 : 0));
    }
}
