/*
 * Holds the banner view of a home page item, found by id under the item's root. inflate builds the
 * item layout, adds it to parent only when attach is true, and passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.youth.banner.Banner;

import com.renvarel.collect.R;

/** Binding of layout item_home_page_banner (home page banner). */
public final class BannerItemBinding implements ViewBinding {
    public final View rootView;
    public final Banner banner;

    private BannerItemBinding(View v) {
        rootView = v;
        banner = v.findViewById(R.id.banner);
    }

    @NonNull
    public static BannerItemBinding bind(@NonNull View view) {
        return new BannerItemBinding(view);
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_home_page_banner, parent, false);
        // parent must be non-null when attach is true, or addView throws NullPointerException.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
