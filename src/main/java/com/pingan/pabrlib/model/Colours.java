/*
 * Pairs a string value with an int duration; Gson fills it from the JSON keys COLOURTYPE and
 * INTERVALTIME, and the Parcelable methods carry it between components as a string followed by an
 * int.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class Colours implements Parcelable {

    @SerializedName("COLOURTYPE")
    public String value;
    @SerializedName("INTERVALTIME")
    public int duration;

    /**
     * Reads value and then duration, the same order writeToParcel writes them.
     */
    public Colours(Parcel in) {
        value = in.readString();
        duration = in.readInt();
    }

    public Colours(String value, int duration) {
        this.value = value;
        this.duration = duration;
    }

    /**
     * Leaves value null and duration 0 until Gson or the caller sets them.
     */
    public Colours() {

    }

    public static final Creator<Colours> CREATOR = new Creator<Colours>() {
        @Override
        public Colours createFromParcel(Parcel in) {
            return new Colours(in);
        }

        @Override
        public Colours[] newArray(int size) {
            return new Colours[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeInt(duration);
    }

    @Override
    public String toString() {
        return "Colours{" +
                "value='" + value + '\'' +
                ", duration=" + duration +
                '}';
    }
}
