/*
 * Wraps the load-more footer and caches the views for its load-more, loading, error and end
 * states, plus the loading icon, so list code can reach them without repeated lookups. The lookups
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

/** Binding of layout layout_common_load_more (load-more footer of the paged lists). */
public final class FooterBinding implements ViewBinding {
    public final View rootView;
    public final TextView loadMoreView, errorView, endView;
    public final View loadingView;
    public final ImageView loadingIcon;

    private FooterBinding(View v) {
        rootView = v;
        loadMoreView = v.findViewById(R.id.loadMoreView);
        loadingView = v.findViewById(R.id.loadingView);
        loadingIcon = v.findViewById(R.id.loadingIcon);
        errorView = v.findViewById(R.id.errorView);
        endView = v.findViewById(R.id.endView);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View view) {
        return new FooterBinding(view);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating against parent with attach false gives the root layout params suited to that
        // parent. Attaching happens on the next line, so attach true needs a non-null parent.
        View v = inflater.inflate(R.layout.layout_common_load_more, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
