/*
 * Caches the single tvTab text of item_ad_info_detail_category along with its root. inflate
 * inflates, optionally attaches and delegates to bind, which delegates to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_ad_info_detail_category (one category tab of an advert page). */
public final class ItemTabBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvTab;

    private ItemTabBinding(View v) {
        rootView = v;
        // Null if the layout has no tvTab id. A caller setting text on it would then throw
        // NullPointerException.
        tvTab = v.findViewById(R.id.tvTab);
    }

    @NonNull
    public static ItemTabBinding bind(@NonNull View view) {
        return new ItemTabBinding(view);
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_ad_info_detail_category, parent, false);
        // A null parent with attach true throws NullPointerException.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
