/*
 * Holds the settings for the action steps of a living-detection flow and passes them between
 * Android components as a Parcelable. isUploadErrImg combines the master switch
 * uploadActionErrorImg with the nested ActionErrorImgConfigBean's uploadRange to decide, for each
 * action index, whether an error image is uploaded. The nested bean is written inside the outer
 * parcel with writeParcelable, so the read and write orders of both classes must be kept in step.
 */
package com.pingan.pabrlib.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class ActionConfig implements Parcelable {

    /**
     * Master switch; when false, isUploadErrImg returns false whatever the nested range says.
     */
    public boolean uploadActionErrorImg;

    /**
     * Starts at 3 for instances built with the no-argument constructor; the Parcel constructor
     * overwrites it with the parcelled value.
     */
    public int uploadFailedImgOverTimes = 3;

    public ActionErrorImgConfigBean actionErrorImgConfig;
    public boolean chooseTwo;

    /**
     * Returns true only when the switch is on, the nested config is present and the index is in
     * the chosen range; with uploadRange 1, at 3 gives true and at 2 gives false, and with
     * uploadRange 2 an index of 5 gives false because only 0 to 4 are listed.
     */
    public boolean isUploadErrImg(int at) {
        if (actionErrorImgConfig == null || !uploadActionErrorImg) {
            return false;
        }
        // uploadRange selects which action indices upload error images: 0 all, 1 odd, 2 even
        switch (actionErrorImgConfig.uploadRange) {
            case 0:
                return true;
            case 1:
                return at == 1 || at == 3;
            case 2:
                return at == 0 || at == 2 || at == 4;
            // Any uploadRange other than 0, 1 or 2 turns uploading off for every index.
            default:
                return false;
        }
    }

    @SuppressWarnings("all")
    public static class ActionErrorImgConfigBean implements Parcelable{

        public int uploadRetry;
        public int uploadRange;

        public ActionErrorImgConfigBean(Parcel in) {
            uploadRetry = in.readInt();
            uploadRange = in.readInt();
        }

        public ActionErrorImgConfigBean() {
        }

        public static final Creator<ActionErrorImgConfigBean> CREATOR = new Creator<ActionErrorImgConfigBean>() {
            @Override
            public ActionErrorImgConfigBean createFromParcel(Parcel in) {
                return new ActionErrorImgConfigBean(in);
            }

            @Override
            public ActionErrorImgConfigBean[] newArray(int size) {
                return new ActionErrorImgConfigBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(uploadRetry);
            dest.writeInt(uploadRange);
        }

        @Override
        public String toString() {
            return "ActionErrorImgConfigBean{" +
                    "uploadRetry=" + uploadRetry +
                    ", uploadRange=" + uploadRange +
                    '}';
        }
    }

    public ActionConfig(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; booleans travel as one
        // byte, 1 or 0, and any nonzero byte reads back as true.
        uploadActionErrorImg = in.readByte() != 0;
        // The bean's class loader lets the framework find ActionErrorImgConfigBean.CREATOR when it
        // rebuilds the nested object.
        actionErrorImgConfig = in.readParcelable(ActionErrorImgConfigBean.class.getClassLoader());
        chooseTwo = in.readByte() != 0;
        uploadFailedImgOverTimes = in.readInt();
    }

    public ActionConfig() {
    }

    public static final Creator<ActionConfig> CREATOR = new Creator<ActionConfig>() {
        @Override
        public ActionConfig createFromParcel(Parcel in) {
            return new ActionConfig(in);
        }

        @Override
        public ActionConfig[] newArray(int size) {
            return new ActionConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (uploadActionErrorImg ? 1 : 0));
        dest.writeParcelable(actionErrorImgConfig, flags);
        dest.writeByte((byte) (chooseTwo ? 1 : 0));
        dest.writeInt(uploadFailedImgOverTimes);
    }

    @Override
    public String toString() {
        return "ActionConfig{" +
                "uploadActionErrorImg='" + uploadActionErrorImg + '\'' +
                ", uploadFailedImgOverTimes=" + uploadFailedImgOverTimes +
                ", actionErrorImgConfig=" + actionErrorImgConfig +
                ", chooseTwo=" + chooseTwo +
                '}';
    }
}
