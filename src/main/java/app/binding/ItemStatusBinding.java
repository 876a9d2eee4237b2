/*
 * Binds three images and two text views under a ConstraintLayout root into final fields. inflate
 * builds R.layout.layout_goods_frame, optionally adds it to a parent and passes it to bind. bind
 * looks up five IDs in order and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class ItemStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public ItemStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload here. A null parent with attachToParent true fails with
     * NullPointerException at addView, and attachToRoot false keeps the returned view as the
     * layout root that bind casts.
     */
    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_goods_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemStatusImage1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            // image2 is read from R.id.imageSale, the ID ActivityGoodsDetailBinding uses for its
            // imageSale field; each binding searches only below its own root, so each finds the
            // view in the tree it was given.
            id = R.id.imageSale;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            // image3 comes from R.id.thirdImageView and image1 from R.id.itemStatusImage1, so the
            // numbered fields do not follow one ID pattern.
            id = R.id.thirdImageView;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.itemStatusTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups pass, and any root that is not a
            // ConstraintLayout then fails with ClassCastException.
            return new ItemStatusBinding((ConstraintLayout) rootView, image1, image2, image3,
                    subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
