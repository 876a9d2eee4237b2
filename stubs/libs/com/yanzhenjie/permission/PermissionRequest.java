// Stand-in for AndPermission (com.yanzhenjie.permission) in the shape this app calls, which no served version has.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
    private final Activity activity;
    private final String[] permissions;
    private Action<?> granted;
    private Action<?> denied;

    PermissionRequest(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public PermissionRequest onGranted(Action<?> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<?> denied) {
        this.denied = denied;
        return this;
    }

    /** Reports granted at once when the system says all are held, otherwise asks the system for the missing ones. */
    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            call(granted, Arrays.asList(permissions));
        } else {
            AndPermission.Holder.of(activity).request(this, missing.toArray(new String[0]));
        }
    }

    void onResult(String[] asked, int[] results) {
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(asked[i]);
            }
        }
        if (refused.isEmpty()) {
            call(granted, Arrays.asList(permissions));
        } else {
            call(denied, refused);
        }
    }

    /** An Action<Void> gets null, any other action the permission list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void call(Action action, List<String> data) {
        if (action == null) {
            return;
        }
        for (Type type : action.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] == Void.class) {
                data = null;
            }
        }
        action.onAction(data);
    }
}
