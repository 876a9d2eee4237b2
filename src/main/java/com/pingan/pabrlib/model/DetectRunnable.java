/*
 * Runnable that keeps the SpartaDetectManager passed to its constructor in a final field.
 */
package com.pingan.pabrlib.model;

class DetectRunnable implements Runnable {

    final SpartaDetectManager manager;

    public DetectRunnable(SpartaDetectManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
