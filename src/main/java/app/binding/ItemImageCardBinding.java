/*
 * Holds the icon, title and description views of item_apply_open_white_bar_introduce along with
 * its root. Callers either inflate a fresh view, optionally added to a parent, or bind an existing
 * one. Both paths reach the private constructor, which resolves the three children once.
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

/** Binding of layout item_apply_open_white_bar_introduce (one required material: icon, title, description). */
public final class ItemImageCardBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivIcon;
    /**
     * Declared TextView, so any other widget type at these ids fails with ClassCastException at
     * construction. An absent id gives null.
     */
    public final TextView tvTitle, tvDescription;

    private ItemImageCardBinding(View v) {
        rootView = v;
        ivIcon = v.findViewById(R.id.ivIcon);
        tvTitle = v.findViewById(R.id.tvTitle);
        tvDescription = v.findViewById(R.id.tvDescription);
    }

    @NonNull
    public static ItemImageCardBinding bind(@NonNull View view) {
        return new ItemImageCardBinding(view);
    }

    @NonNull
    public static ItemImageCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_apply_open_white_bar_introduce, parent, false);
        // Attaching needs a non-null parent. Without attach, the parent only provides layout
        // params.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
