/*
 * Binds a tab row's label and indicator views; inflate creates the row from its layout and passes
 * it to bind, which looks both views up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_h42_tab (a tab label with its selection indicator). */
public final class ChoiceItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView textView;
    public final View indicator;

    private ChoiceItemBinding(View v) {
        rootView = v;
        textView = v.findViewById(R.id.textView);
        indicator = v.findViewById(R.id.indicator);
    }

    @NonNull
    public static ChoiceItemBinding bind(@NonNull View view) {
        return new ChoiceItemBinding(view);
    }

    @NonNull
    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attach false still lets parent supply layout params for the row; the row
        // is then added by hand only under the caller's flag, so attach true needs a non-null
        // parent.
        View v = inflater.inflate(R.layout.item_h42_tab, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
