/*
 * Inflates the account prompt dialog and caches its close icon and action text for the dialog code
 * to wire. Lookups run once in the constructor without checks, so a missing view leaves its field
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout dialog_open_account (the prompt to authorise the company account). */
public final class DialogOpenAccountBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivClose;
    public final TextView tvOpenAccount;

    private DialogOpenAccountBinding(View v) {
        rootView = v;
        ivClose = v.findViewById(R.id.ivClose);
        tvOpenAccount = v.findViewById(R.id.tvOpenAccount);
    }

    @NonNull
    public static DialogOpenAccountBinding bind(@NonNull View view) {
        return new DialogOpenAccountBinding(view);
    }

    @NonNull
    public static DialogOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout width and height are not applied here.
        return bind(inflater.inflate(R.layout.dialog_open_account, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
