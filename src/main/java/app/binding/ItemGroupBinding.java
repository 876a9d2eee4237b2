/*
 * Caches the tvTitle text and rvContent RecyclerView of item_contract_preview_1 with its root.
 * inflate creates the view under an optional parent, attaches it when asked and returns bind's
 * result, which runs both lookups once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_contract_preview_1 (a contract clause: its title over its numbered lines). */
public final class ItemGroupBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvTitle;
    public final RecyclerView rvContent;

    private ItemGroupBinding(View v) {
        rootView = v;
        tvTitle = v.findViewById(R.id.tvTitle);
        // Both lookups happen here once, so callers use the cached fields instead of searching the
        // tree again each time the item is rebound.
        rvContent = v.findViewById(R.id.rvContent);
    }

    @NonNull
    public static ItemGroupBinding bind(@NonNull View view) {
        return new ItemGroupBinding(view);
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_contract_preview_1, parent, false);
        // With attach true a null parent throws NullPointerException. With attach false the view
        // stays detached.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
