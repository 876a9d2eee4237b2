/*
 * Wraps only the root of layout_common_error_data; no child views are looked up. inflate is the
 * only way to get one: it builds the layout, adds it to parent when asked, and keeps the new root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout layout_common_error_data, the empty-data panel of CommonErrorView. */
public final class CommonErrorDataBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private CommonErrorDataBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_error_data, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable mark, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CommonErrorDataBinding(root);
  }
}
