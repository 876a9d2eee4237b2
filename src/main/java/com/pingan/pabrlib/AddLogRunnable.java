/*
 * Holds one log line and a highlight flag for a run performed in native code.
 */
package com.pingan.pabrlib;

final class AddLogRunnable implements Runnable {
    final String text;
    final boolean highLine;

    public AddLogRunnable(String text, boolean highLine) {
        this.text = text;
        this.highLine = highLine;
    }

    public native void run();
}
