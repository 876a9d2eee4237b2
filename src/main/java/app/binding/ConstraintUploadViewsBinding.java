/*
 * Wraps a step-content item layout with a ConstraintLayout root holding an inner ConstraintLayout,
 * four TextViews and a SimpleUploadViews widget. inflate creates the view and passes it to bind.
 * bind looks up the six children in a fixed order and returns a binding only when every one is
 * found. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.SimpleUploadViews;

public final class ConstraintUploadViewsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final SimpleUploadViews uploadViews;

    public ConstraintUploadViewsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull SimpleUploadViews uploadViews) {
        this.root = root;
        this.layout = layout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.uploadViews = uploadViews;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintUploadViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false lets parent supply layout params without attaching; the manual
        // addView that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_apply_open_white_bar_step_content_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintUploadViewsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the first null result breaks out with id still
        // naming that child for the exception below.
        int id;
        missingId:
        {
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // textView1, textView3 and uploadViews use IDs prefixed constraintUploadViews, while
            // layout, textView2 and textView4 use IDs equal to their field names.
            id = R.id.constraintUploadViewsTextView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.constraintUploadViewsTextView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // findChildViewById is generic and the type comes from this assignment, so a view with
            // this ID but another class throws ClassCastException rather than the missing-ID
            // exception.
            id = R.id.constraintUploadViewsUploadViews;
            SimpleUploadViews uploadViews = ViewBindings.findChildViewById(rootView, id);
            if (uploadViews == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout; a different root type fails here even if
            // all six children were found.
            return new ConstraintUploadViewsBinding((ConstraintLayout) rootView, layout, textView1, textView2,
                    textView3, textView4, uploadViews);
        }
        // getResourceName converts the saved numeric ID into its package:type/name string for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
