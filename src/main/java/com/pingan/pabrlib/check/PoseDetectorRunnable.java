/*
 * Task queued by PoseDetector.release. It stops the executor from accepting new work while letting
 * tasks already queued finish.
 */
package com.pingan.pabrlib.check;

/**
 * @Description PoseDetector的 Runnable，释放时在检测线程上关闭线程池
 */
class PoseDetectorRunnable implements Runnable {
    final PoseDetector detector;

    public PoseDetectorRunnable(PoseDetector d) {
        detector = d;
    }

    @Override
    public void run() {
        detector.singlePool.shutdown();
    }
}
