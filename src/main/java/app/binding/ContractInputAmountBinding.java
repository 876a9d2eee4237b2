/*
 * Holds the amount field and the text view for its written form, found once under the root.
 * inflate builds the layout, adds it to parent only when attach is true, and hands the root to
 * bind; bind alone wraps a root inflated elsewhere.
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

/** Binding of layout layout_contract_input_amount (an amount field over its Chinese capital form). */
public final class ContractInputAmountBinding implements ViewBinding {
    public final View rootView;
    public final EditText amountEdit;
    public final TextView upperText;

    /**
     * The two fields are independent views: nothing here links upperText to amountEdit, so
     * whatever upperText shows must be set by the caller.
     */
    private ContractInputAmountBinding(View v) {
        rootView = v;
        amountEdit = v.findViewById(R.id.amountEdit);
        upperText = v.findViewById(R.id.upperText);
    }

    @NonNull
    public static ContractInputAmountBinding bind(@NonNull View view) {
        return new ContractInputAmountBinding(view);
    }

    @NonNull
    public static ContractInputAmountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.layout_contract_input_amount, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
