/*
 * Holds the manage text, search view, image, title and login button of a guide page. Both entry
 * points end in the private constructor: inflate creates the layout and hands it to bind, while
 * bind works on a view that already exists. Every field comes from one findViewById under the
 * root, so an absent id leaves that field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;
import com.renvarel.collect.view.CommonSearchView;

/**
 * Binding for fragment_splash_main_3, the guide page in the cart style.
 */
public final class SplashMain3Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final CommonSearchView searchView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView loginButton;

  private SplashMain3Binding(@NonNull View rootView) {
    this.rootView = rootView;
    tvManage = rootView.findViewById(R.id.tvManage);
    searchView = rootView.findViewById(R.id.searchView);
    imageView = rootView.findViewById(R.id.imageView);
    titleText = rootView.findViewById(R.id.titleText);
    loginButton = rootView.findViewById(R.id.loginButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashMain3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters but the view is not attached here; addView does that
    // below when asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_splash_main_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashMain3Binding bind(@NonNull View rootView) {
    return new SplashMain3Binding(rootView);
  }
}
