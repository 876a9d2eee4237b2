/*
 * Pairs a title text with an edit field for one input row, made by bind over an existing view or
 * by inflate, which creates the row and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout layout_qlk_register_input_view (a titled input row). */
public final class RegisterInputBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvTitle;
    public final EditText etInput;

    private RegisterInputBinding(View v) {
        rootView = v;
        tvTitle = v.findViewById(R.id.tvTitle);
        etInput = v.findViewById(R.id.etInput);
    }

    @NonNull
    public static RegisterInputBinding bind(@NonNull View view) {
        return new RegisterInputBinding(view);
    }

    @NonNull
    public static RegisterInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent only lends layout parameters here; the row is added by hand below, so attach
        // true with a null parent throws NullPointerException.
        View v = inflater.inflate(R.layout.layout_qlk_register_input_view, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
