/*
 * Detection step whose name and detect name are both ITEM_KJ_GLARE.
 */
package com.pingan.pabrlib.model;

public class KjGlareDetectItem extends DetectItem {
    @Override
    public String getName() {
        return ITEM_KJ_GLARE;
    }

    @Override
    public String getDetectName() {
        return ITEM_KJ_GLARE;
    }
}
