/*
 * Gives the qualification upload form's views as final fields: user and type labels, the entrust
 * name field, the legal and not-legal choices, the image uploader and the submit button. A binding
 * comes from bind, for a root already inflated, or from inflate, which builds the layout and can
 * add it to a parent. Both paths end in the same constructor, so the fields are found the same way
 * either way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;
import com.renvarel.collect.view.QlkCertificationImgViews;

/** Binding of layout activity_upload_qualification (the qualification upload form). */
public final class ActivityQualificationStBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvUserName;
    public final TextView tvTypeName;
    public final TextView entrustPerson;
    public final EditText etEntrustName;
    public final TextView tvEntrustType;
    public final TextView tvEntrustLegal;
    public final TextView tvEntrustNotLegal;
    public final QlkCertificationImgViews imgViews;
    public final TextView tvSubmit;

    private ActivityQualificationStBinding(View v) {
        rootView = v;
        tvUserName = v.findViewById(R.id.tvUserName);
        tvTypeName = v.findViewById(R.id.tvTypeName);
        entrustPerson = v.findViewById(R.id.entrustPerson);
        etEntrustName = v.findViewById(R.id.etEntrustName);
        tvEntrustType = v.findViewById(R.id.tvEntrustType);
        tvEntrustLegal = v.findViewById(R.id.tvEntrustLegal);
        tvEntrustNotLegal = v.findViewById(R.id.tvEntrustNotLegal);
        imgViews = v.findViewById(R.id.imgViews);
        tvSubmit = v.findViewById(R.id.tvSubmit);
    }

    @NonNull
    public static ActivityQualificationStBinding bind(@NonNull View view) {
        return new ActivityQualificationStBinding(view);
    }

    @NonNull
    public static ActivityQualificationStBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false still lets parent supply layout parameters for the new
        // root and returns that root itself; passing true would return parent instead, and bind
        // would then search the wrong view.
        View v = inflater.inflate(R.layout.activity_upload_qualification, parent, false);
        // When attach is true, parent must not be null, or addView throws NullPointerException.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
