/*
 * Runnable holding a single colour detector, fixed at construction; its run body is native.
 */
package com.pingan.pabrlib.selfglare;

class SelfGlareColorTask implements Runnable {

    final SelfGlareColorExtraDetect colorDetect;

    public SelfGlareColorTask(SelfGlareColorExtraDetect colorDetect) {
        this.colorDetect = colorDetect;
    }

    @Override
    public native void run();
}
