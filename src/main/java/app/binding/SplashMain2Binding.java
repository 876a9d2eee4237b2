/*
 * Holds the search icon and login text of a guide page, made by inflate, which creates the layout
 * and then calls bind, or by bind alone over an existing view.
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

/**
 * Binding for fragment_splash_main_2, the guide page in the category style.
 */
public final class SplashMain2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvLogin;

  private SplashMain2Binding(@NonNull View rootView) {
    this.rootView = rootView;
    ivSearch = rootView.findViewById(R.id.ivSearch);
    tvLogin = rootView.findViewById(R.id.tvLogin);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the parent only gives layout parameters; the view is
    // added by hand when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashMain2Binding bind(@NonNull View rootView) {
    return new SplashMain2Binding(rootView);
  }
}
