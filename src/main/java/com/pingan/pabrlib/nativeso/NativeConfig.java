package com.pingan.pabrlib.nativeso;

public class NativeConfig {
    /** Paths of the MNN model files the pose detector loads. */
    public static class ModelFileConfig {
        public String landmarkModelPath;
        public String colorModelPath;
    }
}
