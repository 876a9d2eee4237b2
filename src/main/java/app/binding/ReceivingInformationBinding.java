/*
 * Holds the receiver name, phone number, delivery location and address texts of the receiving
 * information page, each found once by id under the view passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_receiving_information. */
public final class ReceivingInformationBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  private final View rootView;
  public final TextView tvUsername;
  public final TextView tvPhoneNumber;
  public final TextView tvDeliveryLocation;
  public final TextView tvAddress;

  /**
   * A missing id leaves its field null; nothing here checks for it.
   */
  private ReceivingInformationBinding(View v) {
    rootView = v;
    tvUsername = v.findViewById(R.id.tvUsername);
    tvPhoneNumber = v.findViewById(R.id.tvPhoneNumber);
    tvDeliveryLocation = v.findViewById(R.id.tvDeliveryLocation);
    tvAddress = v.findViewById(R.id.tvAddress);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  @NonNull public static ReceivingInformationBinding bind(@NonNull View v) { return new ReceivingInformationBinding(v); }
}
