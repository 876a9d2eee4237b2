/*
 * Builds the pull-to-refresh header only by inflating its layout; there is no bind, so each
 * binding owns a newly created view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout layout_pull_refresh_header: the spinning icon of the pull-to-refresh header. */
public final class PullRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivLoading;

  private PullRefreshHeaderBinding(@NonNull View rootView, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply; attachToParent true then
    // adds it, which needs a non-null parent despite the @Nullable mark.
    View root = inflater.inflate(R.layout.layout_pull_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // ivLoading is looked up inline and can be null if the layout lacks that id, even though the
    // field is marked @NonNull.
    return new PullRefreshHeaderBinding(root, root.findViewById(R.id.ivLoading));
  }
}
