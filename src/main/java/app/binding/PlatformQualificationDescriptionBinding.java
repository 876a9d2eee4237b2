/*
 * Holds the picture, loading view and failure stub of the qualification description fragment, each
 * looked up by id under a root that bind receives or inflate creates. failureStub is a ViewStub,
 * so its content does not exist until a caller inflates the stub; after that the stub leaves the
 * tree, and this field still points to the old stub object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout fragment_platform_qualification_description (the platform's qualification guide picture, its loading view and failure stub). */
public final class PlatformQualificationDescriptionBinding implements ViewBinding {
    public final View rootView;
    public final ImageView photoView;
    public final View loadingView;
    public final ViewStub failureStub;

    private PlatformQualificationDescriptionBinding(View v) {
        rootView = v;
        photoView = v.findViewById(R.id.photoView);
        loadingView = v.findViewById(R.id.loadingView);
        failureStub = v.findViewById(R.id.failureStub);
    }

    @NonNull
    public static PlatformQualificationDescriptionBinding bind(@NonNull View view) {
        return new PlatformQualificationDescriptionBinding(view);
    }

    @NonNull
    public static PlatformQualificationDescriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing parent with attach false lets it set the root's layout parameters; the addView
        // call then does the attaching, so a null parent with attach true throws.
        View v = inflater.inflate(R.layout.fragment_platform_qualification_description, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
