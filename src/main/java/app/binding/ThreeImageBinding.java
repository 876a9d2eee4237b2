/*
 * Binds three ImageViews and a TextView inside a ConstraintLayout root inflated from layout
 * item_qlk_certification_img. inflateAndAttach inflates without attaching, adds the view to the
 * parent only when z is true, and then calls bind, which finds the four children in a fixed order
 * and throws on the first one absent. There is no parent-less inflate helper, so callers pass null
 * and false themselves.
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

public final class ThreeImageBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found by ID delete rather than an ID named after the field.
     */
    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    /**
     * Found by ID fifthLabelView, the same ID ImageTextBinding3 uses for its TextView; each lookup
     * is limited to the root of its own binding.
     */
    @NonNull
    public final TextView titleText;

    public ThreeImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.titleText = titleText;
    }

    @NonNull
    public static ThreeImageBinding bind(@NonNull View view) {
        // The lookup order decides which ID is reported when several are absent: firstImageView,
        // then delete, then thirdImageView, then fifthLabelView.
        int i = R.id.firstImageView;
        ImageView firstImageView = ViewBindings.findChildViewById(view, R.id.firstImageView);
        if (firstImageView != null) {
            i = R.id.delete;
            ImageView secondImageView = ViewBindings.findChildViewById(view, R.id.delete);
            if (secondImageView != null) {
                i = R.id.thirdImageView;
                ImageView thirdImageView = ViewBindings.findChildViewById(view, R.id.thirdImageView);
                if (thirdImageView != null) {
                    i = R.id.fifthLabelView;
                    TextView titleText = ViewBindings.findChildViewById(view, R.id.fifthLabelView);
                    if (titleText != null) {
                        // The root is cast to ConstraintLayout without a check.
                        return new ThreeImageBinding((ConstraintLayout) view, firstImageView, secondImageView, thirdImageView, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ThreeImageBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_qlk_certification_img, viewGroup, false);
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
