/*
 * Settings for environment-light detection: sampling interval and count, strong and weak light
 * thresholds with their messages, a stop-on-failure flag and upload options. It extends DetectItem
 * and reports DetectItem.ITEM_ENV_LIGHT from both getName and getDetectName. The Parcelable
 * methods carry the nine fields declared in this class in one fixed order.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class EnvLightDetectItem extends DetectItem implements Parcelable {

    public int intervalMillis;
    public float lightStrongThresholds;
    public String lightTooStrongMsg;
    public String lightTooWeakMsg;
    public float lightWeakThresholds;
    public int sampleQuantity;
    public boolean stopOnFailure;
    public boolean uploadData;
    public int uploadRetry;

    /**
     * Reads int, float, string, string, float, int, byte, byte, int, the same sequence
     * writeToParcel writes; a mismatch in type or position would misread every field after it.
     */
    public EnvLightDetectItem(Parcel in) {
        intervalMillis = in.readInt();
        lightStrongThresholds = in.readFloat();
        lightTooStrongMsg = in.readString();
        lightTooWeakMsg = in.readString();
        lightWeakThresholds = in.readFloat();
        sampleQuantity = in.readInt();
        // Each boolean is stored as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        stopOnFailure = in.readByte() != 0;
        uploadData = in.readByte() != 0;
        uploadRetry = in.readInt();
    }

    public EnvLightDetectItem() {
    }

    public static final Creator<EnvLightDetectItem> CREATOR = new Creator<EnvLightDetectItem>() {
        @Override
        public EnvLightDetectItem createFromParcel(Parcel in) {
            return new EnvLightDetectItem(in);
        }

        @Override
        public EnvLightDetectItem[] newArray(int size) {
            return new EnvLightDetectItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intervalMillis);
        dest.writeFloat(lightStrongThresholds);
        dest.writeString(lightTooStrongMsg);
        dest.writeString(lightTooWeakMsg);
        dest.writeFloat(lightWeakThresholds);
        dest.writeInt(sampleQuantity);
        dest.writeByte((byte) (stopOnFailure ? 1 : 0));
        dest.writeByte((byte) (uploadData ? 1 : 0));
        dest.writeInt(uploadRetry);
    }

    /**
     * getName and getDetectName return the same constant, so either one identifies this item.
     */
    @Override
    public String getName() {
        return DetectItem.ITEM_ENV_LIGHT;
    }

    @Override
    public String getDetectName() {
        return DetectItem.ITEM_ENV_LIGHT;
    }

    /**
     * lightDetectThreshold is not declared in this class and comes from DetectItem.
     */
    @Override
    public String toString() {
        return "EnvLightDetectItem{" +
                "lightDetectThreshold=" + lightDetectThreshold +
                ", uploadData=" + uploadData +
                ", uploadRetry=" + uploadRetry +
                ", intervalMillis=" + intervalMillis +
                ", lightStrongThresholds=" + lightStrongThresholds +
                ", lightTooStrongMsg='" + lightTooStrongMsg + '\'' +
                ", lightTooWeakMsg='" + lightTooWeakMsg + '\'' +
                ", lightWeakThresholds=" + lightWeakThresholds +
                ", sampleQuantity=" + sampleQuantity +
                ", stopOnFailure=" + stopOnFailure +
                '}';
    }
}
