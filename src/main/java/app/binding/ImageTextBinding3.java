/*
 * Binds an ImageView and a TextView inside a ConstraintLayout root built from layout
 * layout_toast_1. inflate calls inflateAndAttach with no parent; inflateAndAttach inflates, adds
 * the view to the parent only when asked, and then calls bind. bind finds the two children in
 * order and fails fast if either is absent.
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

public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public ImageTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ImageTextBinding3 bind(@NonNull View view) {
        int i = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            // The TextView is looked up by ID fifthLabelView and stored as textView; setting i
            // first makes a failure here report fifthLabelView rather than imageView.
            i = R.id.fifthLabelView;
            TextView textView = ViewBindings.findChildViewById(view, R.id.fifthLabelView);
            if (textView != null) {
                return new ImageTextBinding3((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ImageTextBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static ImageTextBinding3 inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent, if any, only supplies layout params; attaching
        // happens below only when z is true, and then the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_toast_1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
