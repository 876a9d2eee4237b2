/*
 * Wraps an already inflated cart screen and keeps its one FrameLayout, found by id when bind runs
 * the private constructor; the binding does no inflation itself, so the caller is responsible for
 * creating the view tree.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_salesman_shop_cart, the frame that holds the cart of a salesman shop. */
public final class CartStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private CartStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartStBinding bind(@NonNull View rootView) {
    return new CartStBinding(rootView);
  }
}
