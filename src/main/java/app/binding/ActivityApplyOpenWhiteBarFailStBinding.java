/*
 * Holds an inflated view and three TextViews that bind finds in it by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_apply_open_white_bar_fail (the failed application). */
public final class ActivityApplyOpenWhiteBarFailStBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvStatus, tvReason, tvChangePerson;

    /**
     * Each findViewById result is stored without a null check, so an id missing from the layout
     * leaves that field null instead of failing here. Callers must inflate the view first.
     */
    private ActivityApplyOpenWhiteBarFailStBinding(View v) {
        rootView = v;
        tvStatus = v.findViewById(R.id.tvStatus);
        tvReason = v.findViewById(R.id.tvReason);
        tvChangePerson = v.findViewById(R.id.tvChangePerson);
    }

    @NonNull
    public static ActivityApplyOpenWhiteBarFailStBinding bind(@NonNull View view) {
        return new ActivityApplyOpenWhiteBarFailStBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
