/*
 * Holds the home tab's views: a title area with logo and name, a scan icon, a search bar TextView
 * and a fragment container. bind wraps an existing view, and inflate creates one and routes
 * through bind. Lookups are unchecked, so an absent ID gives null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout fragment_home_page (home tab: supplier title, search bar, scan, list container). */
public final class HomePageBinding implements ViewBinding {
    public final View rootView;
    public final View clTitle;
    /**
     * Both icons are ImageViews; only ivLogo lies inside clTitle if the layout nests it so, which
     * this class does not check.
     */
    public final ImageView ivLogo, ivScan;
    /**
     * searchBar is a TextView, so it shows text and takes clicks rather than accepting typed
     * input.
     */
    public final TextView tvName, searchBar;
    public final FrameLayout fragmentContainer;

    private HomePageBinding(View v) {
        rootView = v;
        clTitle = v.findViewById(R.id.clTitle);
        ivLogo = v.findViewById(R.id.ivLogo);
        tvName = v.findViewById(R.id.tvName);
        ivScan = v.findViewById(R.id.ivScan);
        searchBar = v.findViewById(R.id.searchBar);
        fragmentContainer = v.findViewById(R.id.fragmentContainer);
    }

    @NonNull
    public static HomePageBinding bind(@NonNull View view) {
        return new HomePageBinding(view);
    }

    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated without attaching, so the layout root is returned; attaching then needs a
        // non-null parent.
        View v = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
