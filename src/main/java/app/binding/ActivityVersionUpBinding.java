/*
 * Keeps the update screen's views: a title, a RecyclerView for the content, a button row with
 * cancel and update, and a progress row with its bar. The button row and the progress row are
 * separate views, so a caller can show one and hide the other; bind takes an inflated root and
 * finds each view once.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_version_up (the update screen). */
public final class ActivityVersionUpBinding implements ViewBinding {
    public final View rootView, layoutButtons, layoutProgress;
    public final TextView tvTitle, tvCancel, tvUpdate;
    public final RecyclerView rvContent;
    public final ProgressBar progressBar;

    private ActivityVersionUpBinding(View v) {
        rootView = v;
        tvTitle = v.findViewById(R.id.tvTitle);
        rvContent = v.findViewById(R.id.rvContent);
        layoutButtons = v.findViewById(R.id.layoutButtons);
        tvCancel = v.findViewById(R.id.tvCancel);
        tvUpdate = v.findViewById(R.id.tvUpdate);
        layoutProgress = v.findViewById(R.id.layoutProgress);
        progressBar = v.findViewById(R.id.progressBar);
    }

    @NonNull
    public static ActivityVersionUpBinding bind(@NonNull View view) {
        return new ActivityVersionUpBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
