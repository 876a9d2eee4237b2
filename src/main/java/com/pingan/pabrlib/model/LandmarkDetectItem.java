/*
 * Landmark step whose two names are both ITEM_LANDMARK; it adds a backFirstStatus flag, false by
 * default.
 */
package com.pingan.pabrlib.model;

public class LandmarkDetectItem extends DetectItem {
    public boolean backFirstStatus;

    @Override
    public String getName() {
        return ITEM_LANDMARK;
    }

    @Override
    public String getDetectName() {
        return ITEM_LANDMARK;
    }
}
