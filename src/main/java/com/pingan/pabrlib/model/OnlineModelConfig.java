/*
 * Groups a list of DetectModelBean entries with a retry count and a video-upload flag, exposed
 * through getters and setters. Parcelling writes the int, then the flag as a byte, then the list
 * as a typed list whose elements DetectModelBean writes itself; the Parcel constructor reads in
 * that order and rebuilds the list with DetectModelBean.CREATOR.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("all")
public class OnlineModelConfig implements Parcelable {

    private boolean uploadVideo;
    private int uploadRetry;
    private List<DetectModelBean> onlineModelConfigs;

    public OnlineModelConfig(Parcel in) {
        uploadRetry = in.readInt();
        uploadVideo = in.readByte() != 0;
        onlineModelConfigs = in.createTypedArrayList(DetectModelBean.CREATOR);
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<DetectModelBean> getOnlineModelConfigs() {
        return onlineModelConfigs;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setOnlineModelConfigs(List<DetectModelBean> onlineModelConfigs) {
        this.onlineModelConfigs = onlineModelConfigs;
    }

    public OnlineModelConfig() {
    }

    public static final Creator<OnlineModelConfig> CREATOR = new Creator<OnlineModelConfig>() {
        @Override
        public OnlineModelConfig createFromParcel(Parcel in) {
            return new OnlineModelConfig(in);
        }

        @Override
        public OnlineModelConfig[] newArray(int size) {
            return new OnlineModelConfig[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uploadRetry);
        dest.writeByte((byte) (uploadVideo ? 1 : 0));
        // Each element goes through DetectModelBean.writeToParcel, so that class's field order
        // also shapes this parcel.
        dest.writeTypedList(onlineModelConfigs);
    }

    @Override
    public String toString() {
        return "OnlineModelConfig{" +
                "uploadVideo=" + uploadVideo +
                ", uploadRetry=" + uploadRetry +
                ", onlineModelConfigs=" + onlineModelConfigs +
                '}';
    }
}
