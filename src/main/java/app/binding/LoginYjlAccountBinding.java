/*
 * Resolves the thirteen child views of activity_login3 in one pass from a root the caller has
 * already inflated. bind is the only entry point, so the layout must be inflated or set as the
 * content view first. All fields are final and fixed at construction, so binding a new root means
 * calling bind again.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for activity_login3, log in by account and password, with the environment switch.
 */
public final class LoginYjlAccountBinding implements ViewBinding {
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
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvBaseUrl;

  private LoginYjlAccountBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each lookup searches the root's whole subtree. Despite @NonNull, a missing id leaves its
    // field null.
    ivBack = rootView.findViewById(R.id.ivBack);
    // EditText fields require an EditText or subclass at these ids; any other type throws
    // ClassCastException here.
    etAccount = rootView.findViewById(R.id.etAccount);
    ivClear = rootView.findViewById(R.id.ivClear);
    etPwd = rootView.findViewById(R.id.etPwd);
    ivEye = rootView.findViewById(R.id.ivEye);
    tvForgetPwd = rootView.findViewById(R.id.tvForgetPwd);
    tvLogin = rootView.findViewById(R.id.tvLogin);
    ivCheck = rootView.findViewById(R.id.ivCheck);
    tvAgreement = rootView.findViewById(R.id.tvAgreement);
    // The view at this id must be a LinearLayout or subclass, or the assignment throws
    // ClassCastException.
    llConfig = rootView.findViewById(R.id.llConfig);
    tvDev = rootView.findViewById(R.id.tvDev);
    tvRelease = rootView.findViewById(R.id.tvRelease);
    tvBaseUrl = rootView.findViewById(R.id.tvBaseUrl);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginYjlAccountBinding bind(@NonNull View rootView) {
    return new LoginYjlAccountBinding(rootView);
  }
}
