package com.pingan.pabrlib.helper;

/**
 * Whether the voice prompts are on (the voice switch on the detection screen).
 */
public class SoundHelper {
    private static boolean enabled = true;

    public static void enableSound(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
