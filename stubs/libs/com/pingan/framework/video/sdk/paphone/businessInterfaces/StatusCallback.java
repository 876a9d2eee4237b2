// Stand-in for the Ping An video-call SDK's status callback, which no registry serves: only the member this app implements.
package com.pingan.framework.video.sdk.paphone.businessInterfaces;

public interface StatusCallback {
    void onCallBack(String status, String code, String msg);
}
