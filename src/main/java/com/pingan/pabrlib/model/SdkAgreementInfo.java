/*
 * Title and url pair that can travel through a Parcel, for example inside an Intent or Bundle.
 * writeToParcel writes title and then url, and the protected Parcel constructor reads them back in
 * that same order. A new field must be added at the same position in both, or the values read back
 * will shift.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The agreement shown on the guide page.
 */
public class SdkAgreementInfo implements Parcelable {
    public String title;
    public String url;

    public SdkAgreementInfo() {
    }

    protected SdkAgreementInfo(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<SdkAgreementInfo> CREATOR = new Creator<SdkAgreementInfo>() {
        @Override
        public SdkAgreementInfo createFromParcel(Parcel in) {
            return new SdkAgreementInfo(in);
        }

        @Override
        public SdkAgreementInfo[] newArray(int size) {
            return new SdkAgreementInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}
