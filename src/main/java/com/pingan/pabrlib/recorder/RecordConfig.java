package com.pingan.pabrlib.recorder;

/**
 * What a recording is made with; ori is the preview's rotation.
 */
public class RecordConfig {
    public int ori;
}
