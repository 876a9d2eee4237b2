/*
 * Holds the home button, orders button and service phone text of the payment result page, each
 * looked up once by id beneath the root passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_pay_success, the page shown after a payment. */
public final class PayFinishStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnOrders;

  @NonNull
  public final TextView tvServicePhone;

  private PayFinishStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    btnHome = rootView.findViewById(R.id.btnHome);
    btnOrders = rootView.findViewById(R.id.btnOrders);
    tvServicePhone = rootView.findViewById(R.id.tvServicePhone);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFinishStBinding bind(@NonNull View rootView) {
    return new PayFinishStBinding(rootView);
  }
}
