/*
 * Binds the business licence step: a label, the upload widget, and a content area with the
 * recognised name, serial number, legal person, and status icon and text. bind takes an existing
 * root; inflate builds the step's layout, optionally attaches it, then calls bind, so both paths
 * give the same fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.renvarel.collect.view.SimpleUploadViews;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_apply_open_white_bar_step_content_3 (the business licence step: upload and recognised fields). */
public final class BusinessLicenseItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView licenseLabel, nameText, serialNumberText, legalPersonText, statusIcon, statusText;
    public final SimpleUploadViews uploadViews;
    public final View contentLayout;

    private BusinessLicenseItemBinding(View v) {
        rootView = v;
        licenseLabel = v.findViewById(R.id.licenseLabel);
        uploadViews = v.findViewById(R.id.uploadViews);
        contentLayout = v.findViewById(R.id.contentLayout);
        nameText = v.findViewById(R.id.nameText);
        serialNumberText = v.findViewById(R.id.serialNumberText);
        legalPersonText = v.findViewById(R.id.legalPersonText);
        statusIcon = v.findViewById(R.id.statusIcon);
        statusText = v.findViewById(R.id.statusText);
    }

    @NonNull
    public static BusinessLicenseItemBinding bind(@NonNull View view) {
        return new BusinessLicenseItemBinding(view);
    }

    @NonNull
    public static BusinessLicenseItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing false keeps the returned view the step's root; with true, inflate would return
        // parent and bind would search the parent instead.
        View v = inflater.inflate(R.layout.item_apply_open_white_bar_step_content_3, parent, false);
        // When attach is true, parent must be non-null.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
