// Stand-in for the Umeng push SDK (the served push 6.0.1 lacks UPushRegisterCallback): only the members this app calls.
// The push service is not rebuilt, so there is no server to report clicks to; they are logged.
package com.umeng.message;

import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage message) {
        Log.i("UTrack", "message clicked: " + message.custom);
    }
}
