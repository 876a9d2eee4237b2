/*
 * Composite detector that builds up to two sub-detectors from the detect item's flags, light
 * before colour, and forwards each preview frame to them in that order. The other lifecycle
 * callbacks are native.
 */
package com.pingan.pabrlib.selfglare;

import com.pingan.pabrlib.helper.GlareUploadHelper;
import com.pingan.pabrlib.model.SelfGlareDetectItem;

import java.util.ArrayList;
import java.util.List;

public class SelfGlareExtraDetectImp extends SelfGlareExtraDetect {

    /**
     * Holds the sub-detectors in construction order; it stays empty when neither flag is set, and
     * then preview frames go nowhere.
     */
    List<SelfGlareExtraDetect> detects = new ArrayList<>();

    public SelfGlareExtraDetectImp(SelfGlareDetectItem detectItem, long duration, GlareUploadHelper serverHelper) {
        super(detectItem, duration, serverHelper);
        if (detectItem.needLightDetect()) {
            // Only the light detector also receives the item's envLight value.
            detects.add(new SelfGlareLightExtraDetect(detectItem, detectItem.envLight, duration, serverHelper));
        }
        if (detectItem.needColorDetect()) {
            detects.add(new SelfGlareColorExtraDetect(detectItem, duration, serverHelper));
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int format) {
        // Each sub-detector gets the same array reference, so changes one makes to data are seen
        // by those after it.
        for (SelfGlareExtraDetect detect : detects) {
            detect.onPreviewFrame(data, width, height, format);
        }

    }

    @Override
    public native boolean start();

    @Override
    public native void onRecordStart();

    @Override
    public native void onRecordPreStop();

    @Override
    public native void onRecordFailed();

    @Override
    public native boolean onRecordSuccess();

    @Override
    public native void onPostRecordSuccess();

    @Override
    public native void release();
}
