/*
 * Binds one TextView, found by ID textView, inside a LinearLayout root inflated from layout
 * dialog_pdf_relay. inflate passes no parent and z false to inflateAndAttach, which inflates, adds
 * the view to the parent only when z is true, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.textView = textView;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View view) {
        int i = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
        if (textView != null) {
            // The root is cast to LinearLayout without a check; a root of another type throws
            // ClassCastException.
            return new SimpleTextBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets it supply layout params without
        // attaching; z true with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.dialog_pdf_relay, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
