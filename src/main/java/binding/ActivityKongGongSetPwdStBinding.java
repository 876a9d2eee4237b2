/*
 * Keeps the root, a password EditText and a RecyclerView, found once with findViewById. Neither
 * lookup is checked, so a field is null when the layout lacks its ID.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_kong_gong_set_pwd, entry of a new payment password. */
public final class ActivityKongGongSetPwdStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RecyclerView rvPassword;

  /**
   * Private, so bind is the only way to build the binding.
   */
  private ActivityKongGongSetPwdStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    etPassword = rootView.findViewById(R.id.etPassword);
    rvPassword = rootView.findViewById(R.id.rvPassword);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKongGongSetPwdStBinding bind(@NonNull View rootView) {
    return new ActivityKongGongSetPwdStBinding(rootView);
  }
}
