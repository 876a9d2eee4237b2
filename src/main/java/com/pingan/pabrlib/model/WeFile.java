/*
 * Describes a file record by an expiry time, a project, a uuid and a token, parcelled as one long
 * followed by three strings.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class WeFile implements Parcelable {

    public long expiredTime;
    public String project;
    public String uuid;
    public String weFileToken;

    /**
     * Reads the long first and then project, uuid and weFileToken, matching writeToParcel.
     */
    public WeFile(Parcel in) {
        expiredTime = in.readLong();
        project = in.readString();
        uuid = in.readString();
        weFileToken = in.readString();
    }

    public WeFile() {
    }

    /**
     * Uses uuid as the identifier.
     */
    public String getId() {
        return uuid;
    }

    public static final Creator<WeFile> CREATOR = new Creator<WeFile>() {
        @Override
        public WeFile createFromParcel(Parcel in) {
            return new WeFile(in);
        }

        @Override
        public WeFile[] newArray(int size) {
            return new WeFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expiredTime);
        dest.writeString(project);
        dest.writeString(uuid);
        dest.writeString(weFileToken);
    }
}
