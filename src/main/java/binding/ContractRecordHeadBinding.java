/*
 * Header row binding for a contract list, built only by inflate; there is no bind, so it cannot
 * wrap an existing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_contract_list_header (the hint above a contract list). */
public final class ContractRecordHeadBinding implements ViewBinding {
    public final View rootView;
    public final TextView titleText;

    private ContractRecordHeadBinding(View v) {
        rootView = v;
        titleText = v.findViewById(R.id.titleText);
    }

    @NonNull
    public static ContractRecordHeadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates without attaching so that the new view is returned, then adds it by hand when
        // attach is true.
        View v = inflater.inflate(R.layout.item_contract_list_header, parent, false);
        // When attach is true, parent must be non-null or this throws.
        if (attach) parent.addView(v);
        return new ContractRecordHeadBinding(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
