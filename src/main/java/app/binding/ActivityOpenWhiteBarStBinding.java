/*
 * Keeps the application screen's step container and its save, previous and next buttons, found by
 * id once under the root given to bind. It holds references only: nothing here inflates, listens
 * or keeps state, so the root must already be inflated when bind is called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_apply_open_white_bar (the credit application steps and their buttons). */
public final class ActivityOpenWhiteBarStBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout flContainer;
    public final TextView tvSave, tvLastStep, tvNextStep;

    /**
     * The fields are final and never refreshed, so a view swapped into the tree later is not seen
     * through them.
     */
    private ActivityOpenWhiteBarStBinding(View v) {
        rootView = v;
        flContainer = v.findViewById(R.id.flContainer);
        tvSave = v.findViewById(R.id.tvSave);
        tvLastStep = v.findViewById(R.id.tvLastStep);
        tvNextStep = v.findViewById(R.id.tvNextStep);
    }

    @NonNull
    public static ActivityOpenWhiteBarStBinding bind(@NonNull View view) {
        return new ActivityOpenWhiteBarStBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
