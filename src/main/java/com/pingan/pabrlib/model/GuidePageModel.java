/*
 * Carries the data a guide page shows, agreement information plus two strings, and passes it
 * between components as a Parcelable. The agreement object is written first as a nested
 * Parcelable, then userName and bizName, and the Parcel constructor reads them back in that order.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class GuidePageModel implements Parcelable {
    public SdkAgreementInfo agreementInfo;
    public String userName;//姓名
    public String bizName;//业务称呼

    public GuidePageModel(Parcel in) {
        // SdkAgreementInfo's class loader lets the framework find its CREATOR when it rebuilds the
        // nested object.
        agreementInfo = in.readParcelable(SdkAgreementInfo.class.getClassLoader());
        userName = in.readString();
        bizName = in.readString();
    }

    public GuidePageModel(SdkAgreementInfo agreementInfo, String userName, String bizName) {
        this.agreementInfo = agreementInfo;
        this.userName = userName;
        this.bizName = bizName;
    }

    public GuidePageModel() {
        super();
    }

    public static final Creator<GuidePageModel> CREATOR = new Creator<GuidePageModel>() {
        @Override
        public GuidePageModel createFromParcel(Parcel in) {
            return new GuidePageModel(in);
        }

        @Override
        public GuidePageModel[] newArray(int size) {
            return new GuidePageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(agreementInfo, flags);
        dest.writeString(userName);
        dest.writeString(bizName);
    }
}
