/*
 * Describes a detection model by five strings: name, version, sign, an online URL and a path. Its
 * Parcelable methods write and read all five strings in one fixed order, so adding a field means
 * changing both writeToParcel and the Parcel constructor at the same position.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class DetectModelBean implements Parcelable {

    public String modelName;
    public String modelVersion;
    public String sign;
    public String onlineUrl;
    public String path;

    /**
     * The order here must stay modelName, modelVersion, sign, onlineUrl, path, matching
     * writeToParcel; because all five are strings, swapping two reads would silently swap their
     * values.
     */
    public DetectModelBean(Parcel in) {
        modelName = in.readString();
        modelVersion = in.readString();
        sign = in.readString();
        onlineUrl = in.readString();
        path = in.readString();
    }

    public DetectModelBean() {
    }

    public static final Creator<DetectModelBean> CREATOR = new Creator<DetectModelBean>() {
        @Override
        public DetectModelBean createFromParcel(Parcel in) {
            return new DetectModelBean(in);
        }

        @Override
        public DetectModelBean[] newArray(int size) {
            return new DetectModelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modelName);
        dest.writeString(modelVersion);
        dest.writeString(sign);
        dest.writeString(onlineUrl);
        dest.writeString(path);
    }

    @Override
    public String toString() {
        return "DetectModelBean{" +
                "modelName='" + modelName + '\'' +
                ", modelVersion='" + modelVersion + '\'' +
                ", sign='" + sign + '\'' +
                ", onlineUrl='" + onlineUrl + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
