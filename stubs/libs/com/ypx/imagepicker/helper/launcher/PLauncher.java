// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
// Starts an activity for a result and hands the result to a callback, through a headless fragment.
package com.ypx.imagepicker.helper.launcher;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.util.SparseArray;

public class PLauncher {
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final Holder holder;

    private PLauncher(Holder holder) {
        this.holder = holder;
    }

    public static PLauncher init(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        Holder holder = (Holder) fm.findFragmentByTag("PLauncher");
        if (holder == null) {
            holder = new Holder();
            fm.beginTransaction().add(holder, "PLauncher").commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return new PLauncher(holder);
    }

    public void startActivityForResult(Intent intent, Callback callback) {
        int code = holder.nextCode++;
        holder.callbacks.put(code, callback);
        holder.startActivityForResult(intent, code);
    }

    public static class Holder extends Fragment {
        private final SparseArray<Callback> callbacks = new SparseArray<>();
        private int nextCode = 1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Callback callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
