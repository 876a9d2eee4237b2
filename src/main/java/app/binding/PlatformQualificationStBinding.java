/*
 * Gathers the views of the platform qualification fragment: shop name, status and its description,
 * a supplement section, the apply record and info texts, the certification image group and a
 * bottom action area. The object is built by bind from an inflated view, or by inflate, which
 * creates the layout itself and routes through bind. Each field is one findViewById under the
 * root, so an id the layout lacks leaves that field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;
import com.renvarel.collect.view.QlkCertificationImgViews;

/** Binding of layout fragment_platform_qualification (the own or an applied qualification: status, images and actions). */
public final class PlatformQualificationStBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvShopName;
    public final TextView tvStatus;
    public final TextView tvStatusDesc;
    /**
     * layoutSupplement and layoutBottom are containers typed as View, suited to showing or hiding
     * a whole section at once.
     */
    public final View layoutSupplement;
    public final TextView tvSupplement;
    public final TextView tvApplyRecord;
    public final TextView tvInfo;
    public final QlkCertificationImgViews imgViews;
    public final View layoutBottom;
    public final TextView tvStatusAction;

    private PlatformQualificationStBinding(View v) {
        rootView = v;
        tvShopName = v.findViewById(R.id.tvShopName);
        tvStatus = v.findViewById(R.id.tvStatus);
        tvStatusDesc = v.findViewById(R.id.tvStatusDesc);
        layoutSupplement = v.findViewById(R.id.layoutSupplement);
        tvSupplement = v.findViewById(R.id.tvSupplement);
        tvApplyRecord = v.findViewById(R.id.tvApplyRecord);
        tvInfo = v.findViewById(R.id.tvInfo);
        imgViews = v.findViewById(R.id.imgViews);
        layoutBottom = v.findViewById(R.id.layoutBottom);
        tvStatusAction = v.findViewById(R.id.tvStatusAction);
    }

    @NonNull
    public static PlatformQualificationStBinding bind(@NonNull View view) {
        return new PlatformQualificationStBinding(view);
    }

    @NonNull
    public static PlatformQualificationStBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated unattached and then added only when attach is true; a null parent is accepted
        // only when attach is false.
        View v = inflater.inflate(R.layout.fragment_platform_qualification, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
