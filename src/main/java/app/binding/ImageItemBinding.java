/*
 * Caches the single ImageView of item_home_page_ad1 along with its root. inflate inflates against
 * the optional parent, attaches on request and returns bind's result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_home_page_ad1 (home page advert, one picture). */
public final class ImageItemBinding implements ViewBinding {
    public final View rootView;
    public final ImageView image;

    private ImageItemBinding(View v) {
        rootView = v;
        // Null if the layout has no view with this id; nothing here checks for that.
        image = v.findViewById(R.id.image);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View view) {
        return new ImageItemBinding(view);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_home_page_ad1, parent, false);
        // With attach true, parent must be non-null. With attach false, parent only shapes layout
        // params.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
