/*
 * Inflates one qualification image cell and caches its image and name views for the code that
 * fills it. The constructor is private, so inflate is the only factory, and its lookups are
 * unchecked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_supplier_qualification_img (one qualification image with its name). */
public final class FrameItemBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivFrame;
    public final TextView tvName;

    private FrameItemBinding(View v) {
        rootView = v;
        ivFrame = v.findViewById(R.id.ivFrame);
        tvName = v.findViewById(R.id.tvName);
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_supplier_qualification_img, parent, false);
        // Here attach with a null parent just skips adding, so the returned root is left
        // unattached instead of failing.
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new FrameItemBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
