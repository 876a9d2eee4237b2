/*
 * Holds the tip, amount, countdown, order list and payment text of the page shown after an order
 * is submitted, each found once by id under the root given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_submit_order_success: amount, countdown and orders of a submitted order. */
public final class SubmitOrderSuccessBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCountdown;

  /**
   * The list is only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPayment;

  private SubmitOrderSuccessBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvTip = rootView.findViewById(R.id.tvTip);
    tvAmount = rootView.findViewById(R.id.tvAmount);
    tvCountdown = rootView.findViewById(R.id.tvCountdown);
    recyclerView = rootView.findViewById(R.id.recyclerView);
    tvPayment = rootView.findViewById(R.id.tvPayment);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitOrderSuccessBinding bind(@NonNull View rootView) {
    return new SubmitOrderSuccessBinding(rootView);
  }
}
