/*
 * Keeps the repayment order screen's views: the container for the order list, the filter row with
 * its pay-type label, and two settle tabs, each a label with a matching view. bind wraps an
 * already inflated root; no inflate is offered.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_repayment_order: the settle tabs and pay-type filter above the order list. */
public final class ActivityRepaymentOrderBinding implements ViewBinding {
  @NonNull public final View rootView;
  public final FrameLayout flContainer;
  public final View llFilter, vUnsettled, vSettled;
  public final TextView tvPayType, tvUnsettled, tvSettled;

  /**
   * Only rootView carries a NonNull mark; every other field holds whatever findViewById returned,
   * which is null where the layout lacks the id.
   */
  private ActivityRepaymentOrderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    flContainer = rootView.findViewById(R.id.flContainer);
    llFilter = rootView.findViewById(R.id.llFilter);
    vUnsettled = rootView.findViewById(R.id.vUnsettled);
    vSettled = rootView.findViewById(R.id.vSettled);
    tvPayType = rootView.findViewById(R.id.tvPayType);
    tvUnsettled = rootView.findViewById(R.id.tvUnsettled);
    tvSettled = rootView.findViewById(R.id.tvSettled);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentOrderBinding bind(@NonNull View rootView) {
    return new ActivityRepaymentOrderBinding(rootView);
  }
}
