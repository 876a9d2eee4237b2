/*
 * Inflates the payment method dialog and caches its close icon, amount text and the two payment
 * lists, rvCredit and rvOther, for the dialog to fill. The constructor looks each view up once and
 * does not check the results, so a missing view leaves its field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout dialog_pay_v2, the payment method dialog. */
public final class DialogPayV2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RecyclerView rvCredit;

  @NonNull
  public final RecyclerView rvOther;

  private DialogPayV2Binding(@NonNull View rootView) {
    this.rootView = rootView;
    ivClose = rootView.findViewById(R.id.ivClose);
    tvAmount = rootView.findViewById(R.id.tvAmount);
    rvCredit = rootView.findViewById(R.id.rvCredit);
    rvOther = rootView.findViewById(R.id.rvOther);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so root layout params are dropped; bind then runs the lookups.
    return bind(inflater.inflate(R.layout.dialog_pay_v2, null, false));
  }

  @NonNull
  public static DialogPayV2Binding bind(@NonNull View rootView) {
    return new DialogPayV2Binding(rootView);
  }
}
