/*
 * Wraps an inflated view that holds the list of other login ways and keeps its RecyclerView, found
 * once by id when bind calls the private constructor; this class sets no adapter or items on the
 * list.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for layout_local_login_other_way, the other login ways under the form.
 */
public final class LayoutLoginOtherWaysBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvOtherWays;

  private LayoutLoginOtherWaysBinding(@NonNull View rootView) {
    this.rootView = rootView;
    rvOtherWays = rootView.findViewById(R.id.rvOtherWays);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginOtherWaysBinding bind(@NonNull View rootView) {
    return new LayoutLoginOtherWaysBinding(rootView);
  }
}
