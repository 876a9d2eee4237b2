/*
 * Inflates the toast layout with no parent and keeps only its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout layout_toast_2, the text toast; ToastUtils finds its tv_toast_title itself. */
public final class ToastRootBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private ToastRootBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes are not applied, so the window that
    // shows the toast decides its size.
    return new ToastRootBinding(inflater.inflate(com.renvarel.collect.R.layout.layout_toast_2, null, false));
  }
}
