/*
 * Binds one write-off reason row: its text and its selection mark. inflate builds the row and
 * passes it to bind, which finds both views by id once; bind can also wrap a row that was inflated
 * some other way.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_write_off_yjl_white_bar_reason (one write-off reason with its selection mark). */
public final class SelectableTagBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvReason;
    public final ImageView ivSelect;

    private SelectableTagBinding(View v) {
        rootView = v;
        tvReason = v.findViewById(R.id.tvReason);
        ivSelect = v.findViewById(R.id.ivSelect);
    }

    @NonNull
    public static SelectableTagBinding bind(@NonNull View view) {
        return new SelectableTagBinding(view);
    }

    @NonNull
    public static SelectableTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // parent gives layout params only; the row is added by addView when attach is true, which
        // needs a non-null parent.
        View v = inflater.inflate(R.layout.item_write_off_yjl_white_bar_reason, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
