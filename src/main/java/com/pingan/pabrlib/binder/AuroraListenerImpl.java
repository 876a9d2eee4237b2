/*
 * Implementation of FaceDetectorManager.AuroraListener with start and stop callbacks, holding the
 * Binder passed to its constructor.
 */
package com.pingan.pabrlib.binder;

import com.pingan.pabrlib.FaceDetectorManager;

 class AuroraListenerImpl implements FaceDetectorManager.AuroraListener{
    final Binder outer;
    public AuroraListenerImpl(Binder i){
        this.outer = i;
    }
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
