/*
 * Holds the three image views of an upload slot: the empty frame, the chosen picture and its clear
 * button. The binding comes from bind over an existing view or from inflate, which creates the
 * layout first and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout layout_simple_upload_views (an upload frame, the uploaded picture and its clear button). */
public final class SimpleUploadViewsBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivFrame, ivImg, ivClear;

    private SimpleUploadViewsBinding(View v) {
        rootView = v;
        ivFrame = v.findViewById(R.id.ivFrame);
        ivImg = v.findViewById(R.id.ivImg);
        ivClear = v.findViewById(R.id.ivClear);
    }

    @NonNull
    public static SimpleUploadViewsBinding bind(@NonNull View view) {
        return new SimpleUploadViewsBinding(view);
    }

    @NonNull
    public static SimpleUploadViewsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated unattached so the parent only supplies layout parameters; attach true then adds
        // the view and needs a non-null parent.
        View v = inflater.inflate(R.layout.layout_simple_upload_views, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
