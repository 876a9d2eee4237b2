/*
 * Holds one payment method row: icon, method name, amount, overdue label and remark. inflate
 * builds item_payment_method, attaches it to parent only on request, and calls bind, which calls
 * the constructor, so every path finds the five views once under the row's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout item_payment_method, a payment method with its credit line. */
public final class CreditLineItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView payTypeName;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView remark;

  private CreditLineItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    icon = rootView.findViewById(R.id.icon);
    payTypeName = rootView.findViewById(R.id.payTypeName);
    amount = rootView.findViewById(R.id.amount);
    tvOverdue = rootView.findViewById(R.id.tvOverdue);
    remark = rootView.findViewById(R.id.remark);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditLineItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself with parent's layout parameters;
    // attaching is left to the addView below or to a list that adds rows itself.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditLineItemBinding bind(@NonNull View rootView) {
    return new CreditLineItemBinding(rootView);
  }
}
