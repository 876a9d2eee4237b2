/*
 * Run settings. common is created eagerly, so common.beautifySwitch can be read without a null
 * check; spartaDetectConfig may be null.
 */
package com.pingan.pabrlib.model;

/**
 * The configuration of one detection run.
 */
public class FaceDetectConfig {
    public Common common = new Common();
    public SpartaDetectConfig spartaDetectConfig;
    public boolean enableSoundPrompt;
    private String username;

    public static class Common {
        public boolean beautifySwitch;
    }

    public String getUsername() {
        return username;
    }
}
