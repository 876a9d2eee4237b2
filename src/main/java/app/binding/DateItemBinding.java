/*
 * Wraps a supplier row view and caches its title and date text views, so an adapter can bind data
 * without repeated lookups. The lookups are unchecked: a view missing from the layout leaves its
 * field null instead of throwing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_authorize_supplier (a supplier name with its authorisation time). */
public final class DateItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvTitle;
    public final TextView tvDate;

    private DateItemBinding(View v) {
        rootView = v;
        tvTitle = v.findViewById(R.id.tvTitle);
        tvDate = v.findViewById(R.id.tvDate);
    }

    @NonNull
    public static DateItemBinding bind(@NonNull View view) {
        return new DateItemBinding(view);
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing parent lets the inflater build layout params from the root element's attributes,
        // while attaching is left to the next line. This means attach true needs a non-null
        // parent.
        View v = inflater.inflate(R.layout.item_authorize_supplier, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
