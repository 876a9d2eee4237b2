/*
 * Wraps an already-inflated activity_account_security view tree and exposes five of its children
 * as fields, which are looked up by id once when bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_account_security. */
public final class AccountSecurityStBinding implements ViewBinding {
  private final View rootView;
  public final View llChangePassword;
  public final View llChangePhoneNumber;
  public final TextView tvAccount;
  public final TextView tvPhoneNumber;
  public final TextView tvChangePhoneNumber;

  /**
   * findViewById returns null for an id that isn't in the tree, and nothing here checks the
   * result, so any of these fields can be null. bind does not inflate anything.
   */
  private AccountSecurityStBinding(View v) {
    rootView = v;
    llChangePassword = v.findViewById(R.id.llChangePassword);
    llChangePhoneNumber = v.findViewById(R.id.llChangePhoneNumber);
    tvAccount = v.findViewById(R.id.tvAccount);
    tvPhoneNumber = v.findViewById(R.id.tvPhoneNumber);
    tvChangePhoneNumber = v.findViewById(R.id.tvChangePhoneNumber);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  @NonNull public static AccountSecurityStBinding bind(@NonNull View v) { return new AccountSecurityStBinding(v); }
}
