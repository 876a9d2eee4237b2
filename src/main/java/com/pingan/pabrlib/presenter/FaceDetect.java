package com.pingan.pabrlib.presenter;

/**
 * One detection step: started, stopped and fed with preview frames.
 */
public interface FaceDetect {
    void init();

    void start();

    void stop();

    void restart();

    void canceled();

    void onPreviewFrame(byte[] data, int width, int height, int format, int rotation);
}
