/*
 * Wraps a list dialog layout with a RelativeLayout root holding an icon ImageView, a RecyclerView
 * and two TextViews. Callers can inflate without a parent, inflate under a parent, or bind an
 * existing view. All routes pass through bind, which finds each child by ID in a fixed order and
 * throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pingan.pabrlib.R;

public final class RelativeLayoutRecyclerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public RelativeLayoutRecyclerBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull TextView contentText, @NonNull TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeLayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means no parent-derived layout params and no attaching; the
        // caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeLayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; attaching is a separate step and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_common_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeLayoutRecyclerBinding bind(@NonNull View rootView) {
        // id holds the ID of the current lookup, so a break leaves it on the first missing child,
        // which the exception then names.
        int id;
        missingId:
        {
            // imageView comes from icon, recyclerView from list and titleText from tv_title; only
            // contentText shares its ID's name.
            id = R.id.icon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other type throws
            // ClassCastException here.
            return new RelativeLayoutRecyclerBinding((RelativeLayout) rootView, imageView, recyclerView, contentText,
                    titleText);
        }
        // getResourceName converts the saved ID into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
