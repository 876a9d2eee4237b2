/*
 * Holds the six texts of the guarantee preview: two parties, the signature, two ID numbers and the
 * sign time. bind wraps a view that is already inflated, and inflate creates one and then calls
 * bind. Lookups are unchecked, so a missing ID leaves null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout fragment_guarantee_agreement_preview (the guarantee preview: parties, signature, guarantor ID numbers, date). */
public final class FragmentGuaranteeAgreementPreviewBinding implements ViewBinding {
    public final View rootView;
    /**
     * The text fields start as whatever the layout sets; the screen that uses them fills in the
     * values.
     */
    public final TextView tvFirstParty, tvSecondParty, tvSign, tvGuarantorIdCard, tvGuarantorSpouseIdCard, tvSignTime;

    private FragmentGuaranteeAgreementPreviewBinding(View v) {
        rootView = v;
        tvFirstParty = v.findViewById(R.id.tvFirstParty);
        tvSecondParty = v.findViewById(R.id.tvSecondParty);
        tvSign = v.findViewById(R.id.tvSign);
        tvGuarantorIdCard = v.findViewById(R.id.tvGuarantorIdCard);
        tvGuarantorSpouseIdCard = v.findViewById(R.id.tvGuarantorSpouseIdCard);
        tvSignTime = v.findViewById(R.id.tvSignTime);
    }

    @NonNull
    public static FragmentGuaranteeAgreementPreviewBinding bind(@NonNull View view) {
        return new FragmentGuaranteeAgreementPreviewBinding(view);
    }

    @NonNull
    public static FragmentGuaranteeAgreementPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout root
        // and not the parent.
        View v = inflater.inflate(R.layout.fragment_guarantee_agreement_preview, parent, false);
        // Attaching requires a non-null parent; with attach false, parent only supplies layout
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
