/*
 * Thread subclass created with a runnable and a name, keeping a back-reference to the
 * PabrDefaultThreadFactory that made it.
 */
package com.pingan.pabrlib.util;

class ThreadPoolManager$PabrDefaultThreadFactory$1 extends Thread {
    public ThreadPoolManager$PabrDefaultThreadFactory$1(ThreadPoolManager.PabrDefaultThreadFactory pabrDefaultThreadFactory, Runnable runnable, String name) {
        super(runnable, name);
        factory = pabrDefaultThreadFactory;
    }

    /**
     * Overrides Thread.run, so the runnable passed to super runs only if this method invokes it.
     */
    public native void run();

    final ThreadPoolManager.PabrDefaultThreadFactory factory;
}
