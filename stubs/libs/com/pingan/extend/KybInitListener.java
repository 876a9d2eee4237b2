// Stand-in for the Ping An KYB SDK's init listener, which no registry serves: only the members this app implements.
package com.pingan.extend;

public interface KybInitListener {
    void onSuccess();

    void onFailed(String msg);
}
