/*
 * Wraps an inflated write-off result screen and keeps its status icon, the status and reason texts
 * and the back view, found once by id. There is no inflate, so the caller inflates the layout and
 * passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_write_off_yjl_white_bar_result (the write-off result: icon, status, reason, back). */
public final class WriteOffYjlWhiteBarResultStBinding implements ViewBinding {
    public final View rootView;
    public final ImageView statusImage;
    public final TextView statusText, reasonText, tvBack;

    /**
     * An id missing from the given root leaves its field null; a view of the wrong type throws
     * ClassCastException.
     */
    private WriteOffYjlWhiteBarResultStBinding(View v) {
        rootView = v;
        statusImage = v.findViewById(R.id.statusImage);
        statusText = v.findViewById(R.id.statusText);
        reasonText = v.findViewById(R.id.reasonText);
        tvBack = v.findViewById(R.id.tvBack);
    }

    @NonNull
    public static WriteOffYjlWhiteBarResultStBinding bind(@NonNull View view) {
        return new WriteOffYjlWhiteBarResultStBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
