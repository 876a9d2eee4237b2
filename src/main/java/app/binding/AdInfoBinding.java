/*
 * Holds one advert cell's icon, name and badge, found by id under its root. inflate builds the
 * cell from its layout, optionally adds it to parent, and hands the new root to bind, so both ways
 * of creating it share the same lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_home_page_jgq_page_child (one advert of a home page grid). */
public final class AdInfoBinding implements ViewBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView tvName;
    public final View badge;

    private AdInfoBinding(View v) {
        rootView = v;
        icon = v.findViewById(R.id.icon);
        tvName = v.findViewById(R.id.tvName);
        badge = v.findViewById(R.id.badge);
    }

    @NonNull
    public static AdInfoBinding bind(@NonNull View view) {
        return new AdInfoBinding(view);
    }

    @NonNull
    public static AdInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so the inflater returns the cell itself, laid out with parent's
        // layout parameters, rather than returning parent.
        View v = inflater.inflate(R.layout.item_home_page_jgq_page_child, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
