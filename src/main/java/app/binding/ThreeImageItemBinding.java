/*
 * Holds the three picture views of a three-image advert row, looked up once from the row's root.
 * bind wraps a row inflated elsewhere; inflate creates one and can add it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_home_page_ad3 (home page adverts, three pictures). */
public final class ThreeImageItemBinding implements ViewBinding {
    public final View rootView;
    public final ImageView firstImage, secondImage, thirdImage;

    /**
     * Each lookup finds a view only if the given root is this layout; otherwise the field stays
     * null.
     */
    private ThreeImageItemBinding(View v) {
        rootView = v;
        firstImage = v.findViewById(R.id.firstImage);
        secondImage = v.findViewById(R.id.secondImage);
        thirdImage = v.findViewById(R.id.thirdImage);
    }

    @NonNull
    public static ThreeImageItemBinding bind(@NonNull View view) {
        return new ThreeImageItemBinding(view);
    }

    @NonNull
    public static ThreeImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_home_page_ad3, parent, false);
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
