/*
 * Holds the views of the guarantee-signing page, found by ID once in the constructor. Fields carry
 * no null annotations and no lookup is checked: an ID missing from the layout leaves that field
 * null. Only bind is offered, so the caller inflates the layout itself.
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

/** Binding of layout activity_sign_guarantee (signing the guarantee: ID card photos, hand signature, preview and confirm). */
public final class ActivitySignGuaranteeBinding implements ViewBinding {
    public final View rootView;
    /**
     * Four plain View fields, typed only as View, so code that needs a layout's own methods must
     * cast them.
     */
    public final View contentLayout, rlSignature, commitLayout, confirmLayout;
    /**
     * ID card front and back each have an upload image and a close image; ivRedo belongs to the
     * signature area.
     */
    public final ImageView ivUpdateIdCardUp, ivCloseIdCardUp, ivUpdateIdCardDown, ivCloseIdCardDown, ivRedo;
    public final TextView tvGuarantorIdCard, tvSignature, tvCommit, tvConfirmSign;
    /**
     * An empty FrameLayout slot for the preview, filled by code outside this class.
     */
    public final FrameLayout previewContainer;

    /**
     * Lookups follow layout order; the order has no effect, since none depends on another.
     */
    private ActivitySignGuaranteeBinding(View v) {
        rootView = v;
        contentLayout = v.findViewById(R.id.contentLayout);
        ivUpdateIdCardUp = v.findViewById(R.id.ivUpdateIdCardUp);
        ivCloseIdCardUp = v.findViewById(R.id.ivCloseIdCardUp);
        ivUpdateIdCardDown = v.findViewById(R.id.ivUpdateIdCardDown);
        ivCloseIdCardDown = v.findViewById(R.id.ivCloseIdCardDown);
        tvGuarantorIdCard = v.findViewById(R.id.tvGuarantorIdCard);
        rlSignature = v.findViewById(R.id.rlSignature);
        tvSignature = v.findViewById(R.id.tvSignature);
        ivRedo = v.findViewById(R.id.ivRedo);
        commitLayout = v.findViewById(R.id.commitLayout);
        tvCommit = v.findViewById(R.id.tvCommit);
        previewContainer = v.findViewById(R.id.previewContainer);
        confirmLayout = v.findViewById(R.id.confirmLayout);
        tvConfirmSign = v.findViewById(R.id.tvConfirmSign);
    }

    @NonNull
    public static ActivitySignGuaranteeBinding bind(@NonNull View view) {
        return new ActivitySignGuaranteeBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
