/*
 * Holds typed references to a Banner and a RecyclerView inside a ConstraintLayout root, so callers
 * reach them without repeated lookups. Callers get an instance from bind on an existing view, or
 * from inflateAndAttach, which inflates layout item_home_page_jgq and hands the result to bind;
 * the constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.youth.banner.Banner;

public final class BannerListBinding2 implements ViewBinding {
    @NonNull
    public final Banner bannerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public BannerListBinding2(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BannerListBinding2 bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception below names the first child that
        // was not found; e.g. if banner is found but lvGoodsAd is absent, i is left at lvGoodsAd.
        int i = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(view, R.id.banner);
        if (banner != null) {
            i = R.id.lvGoodsAd;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.lvGoodsAd);
            if (recyclerView != null) {
                // The root is cast without a check, so a root that is not a ConstraintLayout
                // throws ClassCastException here.
                return new BannerListBinding2((ConstraintLayout) view, banner, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BannerListBinding2 inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_page_jgq, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
