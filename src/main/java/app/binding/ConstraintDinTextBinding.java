/*
 * Wraps an item layout with a ConstraintLayout root and five children: a divider image, an inner
 * ConstraintLayout container, a DinProStyleTextView and two TextViews. inflate builds the view and
 * hands it to bind, which looks up each child by ID in a fixed order. It creates the binding only
 * when all five are found and otherwise throws on the first one missing.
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

import com.renvarel.collect.view.DinProStyleTextView;
import com.pingan.bank.kyb_sdk.R;

public final class ConstraintDinTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final DinProStyleTextView dinTextView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tipsText;

    public ConstraintDinTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull ConstraintLayout container, @NonNull DinProStyleTextView dinTextView,
            @NonNull TextView titleText, @NonNull TextView tipsText) {
        this.root = root;
        this.imageView = imageView;
        this.container = container;
        this.dinTextView = dinTextView;
        this.titleText = titleText;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintDinTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, parent only supplies layout params; the view is attached afterwards when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_settlement_bill_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintDinTextBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it holds the first missing child's
        // ID; for example, if the divider is found but the container is not, the exception reports
        // the container's ID.
        int id;
        missingId:
        {
            id = R.id.divider;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.constraintDinTextContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dinTextView;
            DinProStyleTextView dinTextView = ViewBindings.findChildViewById(rootView, id);
            if (dinTextView == null) {
                break missingId;
            }

            // titleText is taken from constraintDinTextTitleText and tipsText from tv_tips, so
            // their field names do not match these IDs.
            id = R.id.constraintDinTextTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ConstraintDinTextBinding((ConstraintLayout) rootView, imageView, container, dinTextView,
                    titleText, tipsText);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
