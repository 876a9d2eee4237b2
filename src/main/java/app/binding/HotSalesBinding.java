/*
 * Inflates or binds item_home_page_hot_sales and caches its title text, its "more" text and its
 * inner RecyclerView. inflate delegates to bind, which delegates to the private constructor, so
 * every path resolves the same three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_home_page_hot_sales (home page hot sales block). */
public final class HotSalesBinding implements ViewBinding {
    public final View rootView;
    /**
     * Both are declared TextView. A different widget type at these ids fails with
     * ClassCastException during construction.
     */
    public final TextView titleText, moreText;
    public final RecyclerView recyclerView;

    private HotSalesBinding(View v) {
        rootView = v;
        titleText = v.findViewById(R.id.titleText);
        moreText = v.findViewById(R.id.moreText);
        recyclerView = v.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static HotSalesBinding bind(@NonNull View view) {
        return new HotSalesBinding(view);
    }

    @NonNull
    public static HotSalesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent only supplies layout params here. Attaching, if requested, happens on the
        // next line and needs a non-null parent.
        View v = inflater.inflate(R.layout.item_home_page_hot_sales, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
