/*
 * Callback pair that reports whether a requested permission was granted or denied.
 */
package com.pingan.pabrlib.listener;

public interface BasePermissionListener {
    void onGranted();

    void onDenied();
}
