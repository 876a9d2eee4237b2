/*
 * Wraps only the root view: no child views are looked up, so bind just stores v and getRoot
 * returns it.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_apply_yjl, a static guide page. */
public final class ApplyYjlStBinding implements ViewBinding {
  public final View rootView;

  private ApplyYjlStBinding(View v) {
    rootView = v;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyYjlStBinding bind(@NonNull View v) {
    return new ApplyYjlStBinding(v);
  }
}
