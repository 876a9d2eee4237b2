package com.renvarel.collect.business.qr.bean;

import java.io.Serializable;

/** Look of the scan screen: the image of the moving scan line. */
public class ZxingConfig implements Serializable {
    private int scanLineImg;

    public int getScanLineImg() {
        return scanLineImg;
    }

    public void setScanLineImg(int scanLineImg) {
        this.scanLineImg = scanLineImg;
    }
}
