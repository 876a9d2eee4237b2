/*
 * Binds the close icon and confirm text of dialog_limit_buy_warning to its root. The one-argument
 * inflate passes a null parent and no attach, so the view gets no parent layout params and stays
 * detached until the caller places it. The three-argument form and bind share the same constructor
 * path.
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

/** Binding of layout dialog_limit_buy_warning (dialog: ordering restricted). */
public final class NoticeBinding implements ViewBinding {
    public final View rootView;
    public final ImageView close;
    public final TextView tvConfirm;

    private NoticeBinding(View v) {
        rootView = v;
        close = v.findViewById(R.id.close);
        tvConfirm = v.findViewById(R.id.tvConfirm);
    }

    @NonNull
    public static NoticeBinding bind(@NonNull View view) {
        return new NoticeBinding(view);
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes in XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.dialog_limit_buy_warning, parent, false);
        // With attach true, parent must be non-null or this throws NullPointerException.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
