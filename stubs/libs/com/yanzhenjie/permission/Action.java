// Stand-in for AndPermission (com.yanzhenjie.permission) in the shape this app calls, which no served version has.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
