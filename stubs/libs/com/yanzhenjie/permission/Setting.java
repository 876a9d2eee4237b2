// Stand-in for AndPermission (com.yanzhenjie.permission) in the shape this app calls, which no served version has.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class Setting {
    public interface Action {
        void onAction();
    }

    private final Activity activity;
    private Action comeback;

    Setting(Activity activity) {
        this.activity = activity;
    }

    public Setting onComeback(Action comeback) {
        this.comeback = comeback;
        return this;
    }

    /** Opens this app's page in the system settings; onComeback runs when the user returns. */
    public void start(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        AndPermission.Holder.of(activity).start(this, intent, requestCode);
    }

    void onComeback() {
        if (comeback != null) {
            comeback.onAction();
        }
    }
}
