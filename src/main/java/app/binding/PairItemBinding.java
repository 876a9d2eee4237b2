/*
 * Wraps a two-text row, a title and its value, found under a root view that either bind receives
 * or inflate creates before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_apply_open_white_bar_introduce_header (a title and its value). */
public final class PairItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvTitle, tvValue;

    private PairItemBinding(View v) {
        rootView = v;
        tvTitle = v.findViewById(R.id.tvTitle);
        tvValue = v.findViewById(R.id.tvValue);
    }

    @NonNull
    public static PairItemBinding bind(@NonNull View view) {
        return new PairItemBinding(view);
    }

    @NonNull
    public static PairItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attach set to false so the parent only supplies layout parameters; the
        // view is added by hand below, which means attach true needs a non-null parent.
        View v = inflater.inflate(R.layout.item_apply_open_white_bar_introduce_header, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
