/*
 * Wraps a view that is itself the LinearLayout root, with no children to look up. bind rejects a
 * null view with a NullPointerException whose message is rootView, and otherwise casts the view
 * without a check.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public LinearRootBinding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View view) {
        if (view != null) {
            return new LinearRootBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
