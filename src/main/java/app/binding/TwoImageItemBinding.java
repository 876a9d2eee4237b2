/*
 * Holds the two picture views of a two-image advert row, looked up once from the row's root. bind
 * wraps a row inflated elsewhere; inflate creates one and can add it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_home_page_ad2 (home page adverts, two pictures). */
public final class TwoImageItemBinding implements ViewBinding {
    public final View rootView;
    public final ImageView firstImage, secondImage;

    /**
     * Lookups succeed only when the given root is this layout; an unknown id leaves its field
     * null.
     */
    private TwoImageItemBinding(View v) {
        rootView = v;
        firstImage = v.findViewById(R.id.firstImage);
        secondImage = v.findViewById(R.id.secondImage);
    }

    @NonNull
    public static TwoImageItemBinding bind(@NonNull View view) {
        return new TwoImageItemBinding(view);
    }

    @NonNull
    public static TwoImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_home_page_ad2, parent, false);
        // When attach is true, parent must not be null.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
