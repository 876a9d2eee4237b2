package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_welcome: the welcome screen holds no view the code looks up. */
public final class WelcomeStBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private WelcomeStBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeStBinding bind(@NonNull View rootView) {
    return new WelcomeStBinding((FrameLayout) rootView);
  }
}
