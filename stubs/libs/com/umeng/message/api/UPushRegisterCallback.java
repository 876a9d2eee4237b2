// Stand-in for the Umeng push SDK (the served push 6.0.1 lacks this API): only the members this app calls.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
