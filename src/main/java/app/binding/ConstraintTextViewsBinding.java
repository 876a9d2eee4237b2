/*
 * Wraps a dialog layout whose ConstraintLayout root holds six TextViews, exposed as textView1 to
 * textView6. Callers can inflate with no parent through the one-argument overload, inflate under a
 * parent, or bind an existing view. Every route ends in bind, which checks each child in order and
 * throws if any is absent, so a returned binding always has all six views.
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

public final class ConstraintTextViewsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    public ConstraintTextViewsBinding(@NonNull ConstraintLayout root, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6) {
        this.root = root;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintTextViewsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives the root no parent-derived layout params and never
        // attaches it, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintTextViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout params; attaching is done separately and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_repayment_bill_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextViewsBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so a break leaves it on the first missing child,
        // and that ID is the one named in the thrown message.
        int id;
        missingId:
        {
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // Field names follow position, not ID: textView2 comes from captionText, textView4
            // from submitText and textView5 from fifthLabelView, while textView1, textView3 and
            // textView6 match their IDs.
            id = R.id.captionText;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.submitText;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.fifthLabelView;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown instead of the missing-ID exception.
            return new ConstraintTextViewsBinding((ConstraintLayout) rootView, textView1, textView2, textView3,
                    textView4, textView5, textView6);
        }
        // Only reached after a break; the ID is turned into its resource name so the message shows
        // a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
