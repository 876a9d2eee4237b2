/*
 * Binds the loan registration screen, grouping the back icon and title in a nested TitleBar holder
 * and keeping the enterprise label, name and phone fields and submit button as direct fields.
 * Every lookup runs once, when bind builds the binding from an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_register_loan_yyg (registering for a loan: own title bar, enterprise, name, phone, submit). */
public final class ActivityRegisterLoanBinding implements ViewBinding {
    public final View rootView;
    public final TitleBar titleBar;
    public final TextView tvEnterprise, tvCommit;
    public final EditText etName, etPhone;

    /** The screen's own title bar: back icon and title. */
    public static final class TitleBar {
        public final ImageView ivBack;
        public final TextView tvTitle;

        /**
         * v is the whole screen root here, so ivBack and tvTitle are the first views with those
         * ids anywhere in the tree, not only inside a title layout.
         */
        TitleBar(View v) {
            ivBack = v.findViewById(R.id.ivBack);
            tvTitle = v.findViewById(R.id.tvTitle);
        }
    }

    private ActivityRegisterLoanBinding(View v) {
        rootView = v;
        titleBar = new TitleBar(v);
        tvEnterprise = v.findViewById(R.id.tvEnterprise);
        etName = v.findViewById(R.id.etName);
        etPhone = v.findViewById(R.id.etPhone);
        tvCommit = v.findViewById(R.id.tvCommit);
    }

    @NonNull
    public static ActivityRegisterLoanBinding bind(@NonNull View view) {
        return new ActivityRegisterLoanBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
