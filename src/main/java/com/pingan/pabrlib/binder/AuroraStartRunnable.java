/*
 * Runnable that keeps a reference to the AuroraListenerImpl it was created for.
 */
package com.pingan.pabrlib.binder;

 class AuroraStartRunnable implements Runnable{
    final AuroraListenerImpl outer;
    public AuroraStartRunnable(AuroraListenerImpl i){
        this.outer = i;
    }
    @Override
    public void run() {
    }
}
