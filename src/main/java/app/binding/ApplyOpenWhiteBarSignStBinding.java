/*
 * Binds the signing screen's amount, signer name and identity card number labels and its two
 * action labels, tvGoToSign1 and tvOpen. Only bind is offered, so the layout must be inflated
 * elsewhere and its root passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_apply_open_white_bar_sign (the approved credit awaiting signature). */
public final class ApplyOpenWhiteBarSignStBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvAmount, tvSignPersonName, tvSignPersonIdCardNo, tvGoToSign1, tvOpen;

    /**
     * Each field is found once; if the layout lacks an id, the field holds null and its first use
     * throws NullPointerException.
     */
    private ApplyOpenWhiteBarSignStBinding(View v) {
        rootView = v;
        tvAmount = v.findViewById(R.id.tvAmount);
        tvSignPersonName = v.findViewById(R.id.tvSignPersonName);
        tvSignPersonIdCardNo = v.findViewById(R.id.tvSignPersonIdCardNo);
        tvGoToSign1 = v.findViewById(R.id.tvGoToSign1);
        tvOpen = v.findViewById(R.id.tvOpen);
    }

    @NonNull
    public static ApplyOpenWhiteBarSignStBinding bind(@NonNull View view) {
        return new ApplyOpenWhiteBarSignStBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
