/*
 * Binds the one text view of the upload list's footer row; inflate creates the row and passes it
 * to bind, which finds the text view by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_upload_qualification_footer (the hint row under the upload list). */
public final class NameItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvName;

    private NameItemBinding(View v) {
        rootView = v;
        tvName = v.findViewById(R.id.tvName);
    }

    @NonNull
    public static NameItemBinding bind(@NonNull View view) {
        return new NameItemBinding(view);
    }

    @NonNull
    public static NameItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent is passed only for layout params; the row joins it through addView when
        // attach is true, which needs parent to be non-null.
        View v = inflater.inflate(R.layout.item_upload_qualification_footer, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
