/*
 * Binds the status screen's status image, title and description, and its reapply and home page
 * labels. bind takes an inflated root and looks each view up once, keeping the results as final
 * fields for the screen to fill in and attach listeners to.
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

/** Binding of layout activity_apply_open_white_bar_status (the application status). */
public final class ApplyOpenWhiteBarStatusBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivStatus;
    public final TextView tvTitle, tvDesc, tvReapply, tvToHomePage;

    /**
     * Lookup order does not matter: each call searches the whole tree from v on its own.
     */
    private ApplyOpenWhiteBarStatusBinding(View v) {
        rootView = v;
        ivStatus = v.findViewById(R.id.ivStatus);
        tvTitle = v.findViewById(R.id.tvTitle);
        tvDesc = v.findViewById(R.id.tvDesc);
        tvReapply = v.findViewById(R.id.tvReapply);
        tvToHomePage = v.findViewById(R.id.tvToHomePage);
    }

    @NonNull
    public static ApplyOpenWhiteBarStatusBinding bind(@NonNull View view) {
        return new ApplyOpenWhiteBarStatusBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
