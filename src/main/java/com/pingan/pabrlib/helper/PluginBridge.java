package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.util.Log;

/**
 * Hands results to the host's body-detection plugin; this build carries none.
 */
class PluginBridge {
    private static final PluginBridge instance = new PluginBridge();

    static PluginBridge getInstance() {
        return instance;
    }

    boolean isBodyAvailable() {
        return false;
    }

    void invokeInClient(String message) {
        Log.d("PluginBridge", "no plugin for: " + message);
    }
}
