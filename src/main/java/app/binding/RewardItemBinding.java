/*
 * Holds the texts of one reward record row: order id, trade time, type, reward name, amount,
 * status, tips and a placeholder. Rows are created only through inflate; there is no bind over an
 * existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of item_order_reward: one reward record of an order. */
public final class RewardItemBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvOrderId, tvTradeTime, tvTypeDesc, tvRewardName, tvAmount, tvStatus, tvTips, placeholder;

  private RewardItemBinding(View v) {
    rootView = v;
    tvOrderId = v.findViewById(R.id.tvOrderId);
    tvTradeTime = v.findViewById(R.id.tvTradeTime);
    tvTypeDesc = v.findViewById(R.id.tvTypeDesc);
    tvRewardName = v.findViewById(R.id.tvRewardName);
    tvAmount = v.findViewById(R.id.tvAmount);
    tvStatus = v.findViewById(R.id.tvStatus);
    tvTips = v.findViewById(R.id.tvTips);
    placeholder = v.findViewById(R.id.placeholder);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  public static RewardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflating with attach false and adding afterwards keeps the parent's layout parameters;
    // attach true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_reward, parent, false);
    if (attach) parent.addView(root);
    return new RewardItemBinding(root);
  }
}
