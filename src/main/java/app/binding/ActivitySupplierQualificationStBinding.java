/*
 * Exposes the supplier details screen: a title row held in a nested Title, text fields for tip,
 * name, type, contact and address, and a RecyclerView of licence images. bind takes an already
 * inflated root and resolves each view once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_supplier_qualification (the chosen supplier's details and licences). */
public final class ActivitySupplierQualificationStBinding implements ViewBinding {
    /** The title row: a close icon and the title. */
    public static final class Title {
        public final ImageView ivClose;
        public final TextView tvTitle;

        /**
         * v is the layoutTitle view, not the screen root, so the close icon and title are searched
         * only inside that row.
         */
        Title(View v) {
            ivClose = v.findViewById(R.id.ivClose);
            tvTitle = v.findViewById(R.id.tvTitle);
        }
    }

    public final View rootView;
    public final Title layoutTitle;
    public final TextView tvTip;
    public final TextView tvName;
    public final TextView tvType;
    public final TextView tvContact;
    public final TextView tvAddress;
    public final RecyclerView rvImages;

    private ActivitySupplierQualificationStBinding(View v) {
        rootView = v;
        // The screen layout must contain layoutTitle: if it is absent, findViewById yields null
        // and the Title constructor throws NullPointerException when it calls findViewById on that
        // null.
        layoutTitle = new Title(v.findViewById(R.id.layoutTitle));
        tvTip = v.findViewById(R.id.tvTip);
        tvName = v.findViewById(R.id.tvName);
        tvType = v.findViewById(R.id.tvType);
        tvContact = v.findViewById(R.id.tvContact);
        tvAddress = v.findViewById(R.id.tvAddress);
        rvImages = v.findViewById(R.id.rvImages);
    }

    @NonNull
    public static ActivitySupplierQualificationStBinding bind(@NonNull View view) {
        return new ActivitySupplierQualificationStBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
