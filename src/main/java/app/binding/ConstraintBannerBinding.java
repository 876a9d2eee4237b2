/*
 * Wraps an inflated notice-item layout whose root is a ConstraintLayout and exposes its single
 * Banner child as a field. Callers either go through inflate, which builds the view and then calls
 * bind, or pass an already inflated view straight to bind; in both cases a missing Banner fails at
 * once with an exception naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.youth.banner.Banner;

public final class ConstraintBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    public ConstraintBannerBinding(@NonNull ConstraintLayout root, @NonNull Banner banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // attaching; attaching happens next only on request, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_home_page_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            return new ConstraintBannerBinding((ConstraintLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
