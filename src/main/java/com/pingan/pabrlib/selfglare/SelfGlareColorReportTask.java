/*
 * Runnable that pairs a colour detector with a success flag, both fixed at construction, for its
 * native run method.
 */
package com.pingan.pabrlib.selfglare;

class SelfGlareColorReportTask implements Runnable {

    final SelfGlareColorExtraDetect colorDetect;
    final boolean success;

    public SelfGlareColorReportTask(SelfGlareColorExtraDetect colorDetect, boolean success) {
        this.colorDetect = colorDetect;
        this.success = success;
    }

    @Override
    public native void run();
}
