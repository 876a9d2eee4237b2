/*
 * Inflates item_pay_day_due_detail and caches its order number, status, goods count, amount,
 * freight and refund texts, plus the nested goods RecyclerView. inflate is the only factory; there
 * is no bind, so an existing view can't be wrapped and each call inflates a new card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout item_pay_day_due_detail: one order card of the pay-day due detail. */
public final class OrderCardBinding implements ViewBinding {
  @NonNull public final View root;
  public final TextView tvOrderNo, tvStatus, tvGoodsCount, tvAmount, tvFreight, tvRefund;
  /**
   * rvGoods is searched from this card's root, so each card gets its own nested list, or null if
   * the id is absent.
   */
  public final RecyclerView rvGoods;

  private OrderCardBinding(@NonNull View root) {
    this.root = root;
    tvOrderNo = root.findViewById(R.id.tvOrderNo);
    tvStatus = root.findViewById(R.id.tvStatus);
    tvGoodsCount = root.findViewById(R.id.tvGoodsCount);
    tvAmount = root.findViewById(R.id.tvAmount);
    tvFreight = root.findViewById(R.id.tvFreight);
    tvRefund = root.findViewById(R.id.tvRefund);
    rvGoods = root.findViewById(R.id.rvGoods);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachToRoot is false, and the manual add below
    // decides attachment.
    View root = inflater.inflate(R.layout.item_pay_day_due_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return new OrderCardBinding(root);
  }
}
