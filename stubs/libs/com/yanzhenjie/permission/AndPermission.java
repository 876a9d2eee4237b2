// Stand-in for AndPermission (com.yanzhenjie.permission) in the shape this app calls, which no served version has.
// Requests go to the system through a headless fragment, which receives the system's answer.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.util.SparseArray;

public final class AndPermission {
    private final Activity activity;

    private AndPermission(Activity activity) {
        this.activity = activity;
    }

    public static AndPermission with(Activity activity) {
        return new AndPermission(activity);
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(activity, permissions);
    }

    public Setting setting() {
        return new Setting(activity);
    }

    /** Headless fragment that asks the system and routes its answers back. */
    public static class Holder extends Fragment {
        private final SparseArray<PermissionRequest> requests = new SparseArray<>();
        private final SparseArray<Setting> settings = new SparseArray<>();
        private int nextCode = 1;

        static Holder of(Activity activity) {
            FragmentManager fm = activity.getFragmentManager();
            Holder holder = (Holder) fm.findFragmentByTag("AndPermission");
            if (holder == null) {
                holder = new Holder();
                fm.beginTransaction().add(holder, "AndPermission").commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            return holder;
        }

        void request(PermissionRequest request, String[] permissions) {
            int code = nextCode++;
            requests.put(code, request);
            requestPermissions(permissions, code);
        }

        void start(Setting setting, Intent intent, int requestCode) {
            settings.put(requestCode, setting);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionRequest request = requests.get(requestCode);
            requests.remove(requestCode);
            if (request != null) {
                request.onResult(permissions, grantResults);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Setting setting = settings.get(requestCode);
            settings.remove(requestCode);
            if (setting != null) {
                setting.onComeback();
            }
        }
    }
}
