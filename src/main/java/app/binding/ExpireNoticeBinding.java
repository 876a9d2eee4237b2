/*
 * Wraps the qualification expiry dialog layout and caches its close icon and its title, content
 * and confirm texts for the dialog code to fill and wire. Lookups run once in the constructor and
 * are unchecked, so a view absent from the layout leaves its field null.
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

/** Binding of layout dialog_expired_qualification_warning (dialog: qualification expiry). */
public final class ExpireNoticeBinding implements ViewBinding {
    public final View rootView;
    public final ImageView close;
    public final TextView tvTitle, tvContent, tvConfirm;

    private ExpireNoticeBinding(View v) {
        rootView = v;
        close = v.findViewById(R.id.close);
        tvTitle = v.findViewById(R.id.tvTitle);
        tvContent = v.findViewById(R.id.tvContent);
        tvConfirm = v.findViewById(R.id.tvConfirm);
    }

    @NonNull
    public static ExpireNoticeBinding bind(@NonNull View view) {
        return new ExpireNoticeBinding(view);
    }

    @NonNull
    public static ExpireNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent nothing is attached and the root's layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpireNoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // parent only supplies layout params. The root is added on the next line when attach is
        // true, which then needs a non-null parent.
        View v = inflater.inflate(R.layout.dialog_expired_qualification_warning, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
