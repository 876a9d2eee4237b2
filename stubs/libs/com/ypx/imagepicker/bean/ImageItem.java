// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {
    public String path;
    public String mimeType;
    public long time;
    public int width;
    public int height;
    public long duration;
    private String uriPath;
    private boolean video;
    private String durationFormat;
    private int cropMode;
    private String cropUrl;
    private boolean press;

    public Uri getUri() {
        return uriPath == null || uriPath.isEmpty() ? null : Uri.parse(uriPath);
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setDurationFormat(String durationFormat) {
        this.durationFormat = durationFormat;
    }

    public boolean isOver2KImage() {
        return width > 2000 || height > 2000;
    }

    public int getCropMode() {
        return cropMode;
    }

    public void setCropMode(int cropMode) {
        this.cropMode = cropMode;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public void setPress(boolean press) {
        this.press = press;
    }
}
