/*
 * Wraps the cart fragment layout and caches its header controls, search view, tab layout, fragment
 * container, empty view and bottom bar. The bottom bar has two groups, each reachable as a whole
 * through a LinearLayout field. normalActions holds select-all, the count, the price parts and
 * commit, and manageActions holds delete. All lookups run once in the constructor and are not
 * checked, so a view absent from the layout leaves its field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.renvarel.collect.R;
import com.renvarel.collect.view.CommonSearchView;

/** Binding of layout fragment_cart, the cart tab with its search, tabs and bottom bar. */
public final class FragmentCartStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewBg;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final CommonSearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final LinearLayout normalActions;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView priceSymbol;

  @NonNull
  public final TextView priceDecimal;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final LinearLayout manageActions;

  @NonNull
  public final TextView tvDeleteGoods;

  private FragmentCartStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    viewBg = rootView.findViewById(R.id.viewBg);
    backButton = rootView.findViewById(R.id.backButton);
    tvManage = rootView.findViewById(R.id.tvManage);
    searchView = rootView.findViewById(R.id.searchView);
    tabLayout = rootView.findViewById(R.id.tabLayout);
    fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
    emptyView = rootView.findViewById(R.id.emptyView);
    checkboxAll = rootView.findViewById(R.id.checkboxAll);
    normalActions = rootView.findViewById(R.id.normalActions);
    tvSelectedCount = rootView.findViewById(R.id.tvSelectedCount);
    totalPrice = rootView.findViewById(R.id.totalPrice);
    // The price is shown by three separate text views, priceSymbol, totalPrice and priceDecimal,
    // and each is looked up on its own.
    priceSymbol = rootView.findViewById(R.id.priceSymbol);
    priceDecimal = rootView.findViewById(R.id.priceDecimal);
    tvCommit = rootView.findViewById(R.id.tvCommit);
    manageActions = rootView.findViewById(R.id.manageActions);
    tvDeleteGoods = rootView.findViewById(R.id.tvDeleteGoods);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartStBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. Attaching is done on the next line rather than
    // by the inflater, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartStBinding bind(@NonNull View rootView) {
    // bind wraps an already inflated tree and only runs the constructor lookups. It does not check
    // the root's type.
    return new FragmentCartStBinding(rootView);
  }
}
