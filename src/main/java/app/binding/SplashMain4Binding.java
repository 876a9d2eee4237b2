/*
 * Holds the settings icon, login text and two lists of a guide page, one for orders and one for
 * the other entries. The binding comes from inflate, which creates the layout and passes it to
 * bind, or from bind over an existing view. Each list is only found here; this class sets no
 * adapter or layout manager on either.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for fragment_splash_main_4, the guide page in the mine style.
 */
public final class SplashMain4Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvLoginOrRegister;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final RecyclerView mineRecycler;

  private SplashMain4Binding(@NonNull View rootView) {
    this.rootView = rootView;
    ivSetting = rootView.findViewById(R.id.ivSetting);
    tvLoginOrRegister = rootView.findViewById(R.id.tvLoginOrRegister);
    orderRecycler = rootView.findViewById(R.id.orderRecycler);
    mineRecycler = rootView.findViewById(R.id.mineRecycler);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashMain4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so layout parameters come from the parent; addView attaches it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_splash_main_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashMain4Binding bind(@NonNull View rootView) {
    return new SplashMain4Binding(rootView);
  }
}
