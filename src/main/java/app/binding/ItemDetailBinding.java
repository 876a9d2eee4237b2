/*
 * Caches the rvContent RecyclerView of item_contract_preview_2 together with its root. inflate,
 * bind and the constructor form one chain, so every path looks up the same child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_contract_preview_2 (a contract party block: its label and value lines). */
public final class ItemDetailBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView rvContent;

    private ItemDetailBinding(View v) {
        rootView = v;
        // rvContent is null when the id is absent, and a caller setting an adapter on it would
        // then hit a NullPointerException.
        rvContent = v.findViewById(R.id.rvContent);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View view) {
        return new ItemDetailBinding(view);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_contract_preview_2, parent, false);
        // Requires a non-null parent when attach is true; otherwise the view is returned
        // unattached.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
