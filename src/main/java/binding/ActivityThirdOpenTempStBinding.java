/*
 * Wraps only the root view; the page has no child views to look up, so bind just stores what it is
 * given.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for activity_third_open_temp, an empty page shown while a link is followed.
 */
public final class ActivityThirdOpenTempStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Private; bind is the only entry point.
   */
  private ActivityThirdOpenTempStBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdOpenTempStBinding bind(@NonNull View rootView) {
    return new ActivityThirdOpenTempStBinding(rootView);
  }
}
