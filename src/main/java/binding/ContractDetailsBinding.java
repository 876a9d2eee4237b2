/*
 * Holds the contract details page: a status background, status and refusal texts, and two row
 * views. Each is found once with findViewById and never checked. Only bind is offered, so the
 * caller inflates the layout.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_contract_details (status banner, refusal reason, the two documents). */
public final class ContractDetailsBinding implements ViewBinding {
    /**
     * rlGXHT and rlDBS are typed as plain View, whatever container the layout uses.
     */
    public final View rootView, statusBackground, rlGXHT, rlDBS;
    public final TextView tvStatus, tvRefuseReason;

    private ContractDetailsBinding(View v) {
        rootView = v;
        statusBackground = v.findViewById(R.id.statusBackground);
        tvStatus = v.findViewById(R.id.tvStatus);
        tvRefuseReason = v.findViewById(R.id.tvRefuseReason);
        rlGXHT = v.findViewById(R.id.rlGXHT);
        rlDBS = v.findViewById(R.id.rlDBS);
    }

    @NonNull
    public static ContractDetailsBinding bind(@NonNull View view) {
        return new ContractDetailsBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
