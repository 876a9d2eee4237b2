/*
 * Binds a FrameLayout and a CommonSearchView found below a LinearLayout root into final fields.
 * bind looks up the two IDs in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.CommonSearchView;

public final class SearchHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CommonSearchView searchView;

    public SearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull CommonSearchView searchView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For a root without R.id.searchView, the frameLayout lookup passes, the second returns null
     * and the message names searchView. No inflate method is present, so the caller supplies the
     * inflated root.
     */
    @NonNull
    public static SearchHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.searchView;
            CommonSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // Casts the root only after both lookups pass, so a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new SearchHeaderBinding((LinearLayout) rootView, frameLayout, searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
