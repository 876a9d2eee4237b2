/*
 * Binds the salesman shop page: a title holder, a search view, a frame for hosting content, and
 * the cart bar with its text, all looked up by id under the view given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;
import com.renvarel.collect.view.CommonSearchView;

/** Binding of layout activity_salesman_shop: title, search, goods list frame and cart bar. */
public final class SalesmanShopStBinding implements ViewBinding {
  public final View rootView;
  public final Title normalTitle;
  public final CommonSearchView searchView;
  public final FrameLayout fragmentContainer;
  public final View cartLayout;
  public final TextView tvCart;

  /**
   * Holds the title's close button and text; it does not keep the title view itself.
   */
  public static final class Title {
    public final View ivClose;
    public final TextView tvTitle;

    /**
     * A null argument, from a layout without normalTitle, makes the first lookup throw
     * NullPointerException.
     */
    Title(View v) {
      ivClose = v.findViewById(R.id.ivClose);
      tvTitle = v.findViewById(R.id.tvTitle);
    }
  }

  private SalesmanShopStBinding(View v) {
    rootView = v;
    normalTitle = new Title(v.findViewById(R.id.normalTitle));
    searchView = v.findViewById(R.id.searchView);
    fragmentContainer = v.findViewById(R.id.fragmentContainer);
    cartLayout = v.findViewById(R.id.cartLayout);
    tvCart = v.findViewById(R.id.tvCart);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesmanShopStBinding bind(@NonNull View v) {
    return new SalesmanShopStBinding(v);
  }
}
