/*
 * Keeps the three agreement links of the privacy policy page, found by id under the view given to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_privacy_policy. */
public final class PrivacyPolicyStBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  private final View rootView;
  public final TextView tvUserAgreement;
  public final TextView tvPrivacyPolicy;
  public final TextView tvPurchaseAgreement;

  /**
   * Each findViewById result is null when the layout has no view with that id.
   */
  private PrivacyPolicyStBinding(View v) {
    rootView = v;
    tvUserAgreement = v.findViewById(R.id.tvUserAgreement);
    tvPrivacyPolicy = v.findViewById(R.id.tvPrivacyPolicy);
    tvPurchaseAgreement = v.findViewById(R.id.tvPurchaseAgreement);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  @NonNull public static PrivacyPolicyStBinding bind(@NonNull View v) { return new PrivacyPolicyStBinding(v); }
}
