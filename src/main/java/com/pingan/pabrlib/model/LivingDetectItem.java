/*
 * Holds an available count, a stop-on-failure flag and an ActionConfig for the action steps of
 * live detection. It extends DetectItem, reports ITEM_LIVE from both getName and getDetectName,
 * and parcels its three declared fields with the ActionConfig nested last.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class LivingDetectItem extends DetectItem implements Parcelable {

    public int availableCount;
    public boolean stopOnFailure;
    public ActionConfig actionConfig;

    public LivingDetectItem(Parcel in) {
        availableCount = in.readInt();
        stopOnFailure = in.readByte() != 0;
        // ActionConfig's class loader lets the framework find its CREATOR; this read must stay
        // after the int and the byte to match writeToParcel.
        actionConfig = in.readParcelable(ActionConfig.class.getClassLoader());
    }

    public LivingDetectItem() {
    }

    public static final Creator<LivingDetectItem> CREATOR = new Creator<LivingDetectItem>() {
        @Override
        public LivingDetectItem createFromParcel(Parcel in) {
            return new LivingDetectItem(in);
        }

        @Override
        public LivingDetectItem[] newArray(int size) {
            return new LivingDetectItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(availableCount);
        dest.writeByte((byte) (stopOnFailure ? 1 : 0));
        dest.writeParcelable(actionConfig, flags);
    }

    @Override
    public String getName() {
        return ITEM_LIVE;
    }

    @Override
    public String getDetectName() {
        return ITEM_LIVE;
    }

    /**
     * lightDetectThreshold, uploadData and uploadRetry are not declared in this class and come
     * from DetectItem.
     */
    @Override
    public String toString() {
        return "LivingDetectItem{" +
                "lightDetectThreshold=" + lightDetectThreshold +
                ", uploadData=" + uploadData +
                ", uploadRetry=" + uploadRetry +
                ", availableCount=" + availableCount +
                ", stopOnFailure=" + stopOnFailure +
                ", actionConfig=" + actionConfig +
                '}';
    }
}
