/*
 * Wraps one goods row and caches only the view with id re_bugGoods, exposed as ivAdd. Other views
 * in the row are reached through rootView, and the single lookup is unchecked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_home_page_goods (one goods row; adapter/GoodsItemBinder fills it). */
public final class GoodsItemBinding implements ViewBinding {
    public final View rootView;
    public final View ivAdd;

    private GoodsItemBinding(View v) {
        rootView = v;
        ivAdd = v.findViewById(R.id.re_bugGoods);
    }

    @NonNull
    public static GoodsItemBinding bind(@NonNull View view) {
        return new GoodsItemBinding(view);
    }

    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // parent only supplies layout params. Attach true adds the row on the next line and needs
        // a non-null parent.
        View v = inflater.inflate(R.layout.item_home_page_goods, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
