/*
 * Binds the credit summary header, made up of eight text views. inflate builds the header from its
 * layout, adds it to parent when asked, and passes the root to the private constructor, which
 * finds each view once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout item_kong_gang_bill_header: the credit summary above the credit bills. */
public final class RepaymentStatusBinding implements ViewBinding {
  @NonNull public final View root;
  public final TextView tvFactoringDebt, tvCreditLine, tvAvailableCredit, tvRepaymentDoingAmount, tvRefundDoingAmount,
      repaymentDoing, refundDoing, tvAllWaitOrder;

  private RepaymentStatusBinding(@NonNull View root) {
    this.root = root;
    tvFactoringDebt = root.findViewById(R.id.tvFactoringDebt);
    tvCreditLine = root.findViewById(R.id.tvCreditLine);
    tvAvailableCredit = root.findViewById(R.id.tvAvailableCredit);
    tvRepaymentDoingAmount = root.findViewById(R.id.tvRepaymentDoingAmount);
    tvRefundDoingAmount = root.findViewById(R.id.tvRefundDoingAmount);
    // These two fields lack the tv prefix the others have, but each reads the id of the same name.
    repaymentDoing = root.findViewById(R.id.repaymentDoing);
    refundDoing = root.findViewById(R.id.refundDoing);
    tvAllWaitOrder = root.findViewById(R.id.tvAllWaitOrder);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RepaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent gives only layout params; when attachToParent is true the view
    // joins parent through addView, so parent may be null only when the flag is false.
    View root = inflater.inflate(R.layout.item_kong_gang_bill_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RepaymentStatusBinding(root);
  }
}
