/*
 * Wraps a LinearLayout root and its one required FrameLayout child, found by ID frameLayout. Only
 * bind creates instances here; there is no inflate helper, so callers must pass an already
 * inflated view whose root is a LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class FrameContainerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout rootLayout;

    public FrameContainerBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static FrameContainerBinding2 bind(@NonNull View view) {
        int i = R.id.frameLayout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.frameLayout);
        if (frameLayout != null) {
            return new FrameContainerBinding2((LinearLayout) view, frameLayout);
        }
        // Reached only when no child with ID frameLayout exists; the message carries that ID's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
