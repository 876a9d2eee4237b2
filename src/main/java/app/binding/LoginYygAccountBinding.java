/*
 * Resolves the eight child views of activity_login4 in one pass from a root the caller has already
 * inflated. There is no inflate method, so bind on an existing root is the only way to get an
 * instance.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for activity_login4, log in by password.
 */
public final class LoginYygAccountBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAgreement;

  private LoginYygAccountBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each lookup returns null for an absent id; the @NonNull marks are not checked.
    ivBack = rootView.findViewById(R.id.ivBack);
    // The views at etAccount and etPwd must be EditText or subclasses, or assignment throws
    // ClassCastException at bind time.
    etAccount = rootView.findViewById(R.id.etAccount);
    ivClear = rootView.findViewById(R.id.ivClear);
    etPwd = rootView.findViewById(R.id.etPwd);
    ivEye = rootView.findViewById(R.id.ivEye);
    tvLogin = rootView.findViewById(R.id.tvLogin);
    ivCheck = rootView.findViewById(R.id.ivCheck);
    tvAgreement = rootView.findViewById(R.id.tvAgreement);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginYygAccountBinding bind(@NonNull View rootView) {
    return new LoginYygAccountBinding(rootView);
  }
}
