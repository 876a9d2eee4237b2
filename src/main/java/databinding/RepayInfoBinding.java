/*
 * Binds the header of one credit bill: ten text views, including the repay button and the tip.
 * inflate builds the header from its layout, adds it to parent when asked, and hands the new root
 * to the private constructor, which looks each view up once.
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

/** Binding of layout item_kong_gang_bill_detail_header: one credit bill's amounts above its orders. */
public final class RepayInfoBinding implements ViewBinding {
  @NonNull public final View root;
  public final TextView tvRepayDeadline, tvBillingPeriod, tvBillAmount, btnRepay, tvOrderAmount, tvRefundAmount,
      tvRepaymentAmount, liquidatedDamages, tvPenaltyAmount, tvTip;

  private RepayInfoBinding(@NonNull View root) {
    this.root = root;
    tvRepayDeadline = root.findViewById(R.id.tvRepayDeadline);
    tvBillingPeriod = root.findViewById(R.id.tvBillingPeriod);
    tvBillAmount = root.findViewById(R.id.tvBillAmount);
    // This field and liquidatedDamages read ids with other names, tv_pay and tv_right_title, so
    // any change to the layout must keep those ids.
    btnRepay = root.findViewById(R.id.tv_pay);
    tvOrderAmount = root.findViewById(R.id.tvOrderAmount);
    tvRefundAmount = root.findViewById(R.id.tvRefundAmount);
    tvRepaymentAmount = root.findViewById(R.id.tvRepaymentAmount);
    liquidatedDamages = root.findViewById(R.id.tv_right_title);
    tvPenaltyAmount = root.findViewById(R.id.tvPenaltyAmount);
    tvTip = root.findViewById(R.id.tvTip);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RepayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null and only supplies layout params here; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_kong_gang_bill_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RepayInfoBinding(root);
  }
}
