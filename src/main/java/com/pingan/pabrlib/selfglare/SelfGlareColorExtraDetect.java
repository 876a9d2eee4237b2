/*
 * Feeds camera preview frames into a colour glare detector built from the detect item's
 * strong-light config and its number of colours. The recording lifecycle callbacks and result
 * reporting are native methods.
 */
package com.pingan.pabrlib.selfglare;

import com.pingan.pabrlib.helper.GlareUploadHelper;
import com.pingan.pabrlib.helper.SelfGlareColorDetector;
import com.pingan.pabrlib.model.SelfGlareDetectItem;

public class SelfGlareColorExtraDetect extends SelfGlareExtraDetect {

    private SelfGlareColorDetector selfGlareColorDetector;
    private int retryCount = 0;

    public SelfGlareColorExtraDetect(SelfGlareDetectItem detectItem, long duration, GlareUploadHelper serverHelper) {
        super(detectItem, duration, serverHelper);
        // The detector is sized by the count of configured colours, so detectItem and its colours
        // list must be non-null here or construction throws.
        selfGlareColorDetector = new SelfGlareColorDetector(detectItem.strongLightConfig, detectItem.colours.size());
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int format) {
        // Reads the field once into a local, so the null check and the detect call use the same
        // reference even if the field is changed to null between them.
        SelfGlareColorDetector selfGlareColorDetector = this.selfGlareColorDetector;
        if (selfGlareColorDetector != null) {
            selfGlareColorDetector.detect(data, width, height, format);
        }
    }

    @Override
    public native void onRecordStart();

    @Override
    public native void onRecordFailed();

    @Override
    public native boolean onRecordSuccess();

    @Override
    public native void onPostRecordSuccess();

    @Override
    public native void release();

    private native void reportData(boolean success);
}
