/*
 * Holds the root and nine views of the account-binding form, found once with findViewById and
 * never checked. A missing ID leaves its field null. The form pairs the account and mobile fields
 * with a clear icon each, the password with an eye icon, and the SMS code with a get-code text,
 * followed by a confirm text.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for activity_bind_yjl_account.
 */
public final class BindYjlAccountBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Account input; ivClear1 sits beside it.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivClear1;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  /**
   * Mobile input; ivClear2 sits beside it, and its lookup is separate from ivClear1's.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivClear2;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvSure;

  /**
   * All lookups run on rootView; a view with the same ID found twice resolves to the first match
   * in the tree.
   */
  private BindYjlAccountBinding(@NonNull View rootView) {
    this.rootView = rootView;
    etAccount = rootView.findViewById(R.id.etAccount);
    ivClear1 = rootView.findViewById(R.id.ivClear1);
    etPwd = rootView.findViewById(R.id.etPwd);
    ivEye = rootView.findViewById(R.id.ivEye);
    etMobile = rootView.findViewById(R.id.etMobile);
    ivClear2 = rootView.findViewById(R.id.ivClear2);
    etSmsCode = rootView.findViewById(R.id.etSmsCode);
    tvGetSmsCode = rootView.findViewById(R.id.tvGetSmsCode);
    tvSure = rootView.findViewById(R.id.tvSure);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BindYjlAccountBinding bind(@NonNull View rootView) {
    return new BindYjlAccountBinding(rootView);
  }
}
