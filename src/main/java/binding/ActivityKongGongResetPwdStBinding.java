/*
 * Keeps the page's root and four views, found once in the constructor with plain findViewById. No
 * lookup is checked, so a field holds null if the layout lacks its ID, and bind never throws.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_kong_gong_reset_pwd, the SMS check before a new payment password. */
public final class ActivityKongGongResetPwdStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvSure;

  /**
   * Each field is fixed here; changing the layout later does not update them.
   */
  private ActivityKongGongResetPwdStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvPhone = rootView.findViewById(R.id.tvPhone);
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
  public static ActivityKongGongResetPwdStBinding bind(@NonNull View rootView) {
    return new ActivityKongGongResetPwdStBinding(rootView);
  }
}
