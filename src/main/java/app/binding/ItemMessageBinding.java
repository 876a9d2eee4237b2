/*
 * Binds an image and three text views under a ConstraintLayout root into final fields. The inflate
 * overloads build the layout from R.layout.dialog_kong_gang_repayment_intercept and hand its root
 * to bind. bind looks up the four IDs in order and throws at the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class ItemMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    public ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView subtitleText, @NonNull TextView footerText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the inflater has no container to derive layout params from, and the root
     * element's layout_ attributes are not applied until the view is added to a parent.
     */
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new layout root rather than
        // parent, which bind needs in order to cast it to ConstraintLayout; the parent is used
        // only to build layout params.
        View root = inflater.inflate(R.layout.dialog_kong_gang_repayment_intercept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgLeftTop;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.itemMessageSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // R.id.captionText feeds footerText here, while ActivityGoodsDetailBinding reads the
            // same ID into tvNb.
            id = R.id.captionText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.itemMessageTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all four lookups pass, so a root of another class with
            // every ID present fails here with ClassCastException.
            return new ItemMessageBinding((ConstraintLayout) rootView, icon, subtitleText,
                    footerText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
