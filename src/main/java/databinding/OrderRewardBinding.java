/*
 * Wraps the inflated order reward screen and keeps its search box, tag list and frame, found by id
 * once when bind calls the private constructor. It inflates nothing, so the caller must pass a
 * root that holds all three ids.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;
import com.renvarel.collect.view.CommonSearchView;

/** Binding of activity_order_reward: the search box, the reward type tags and the list's container. */
public final class OrderRewardBinding implements ViewBinding {
  private final View rootView;
  public final CommonSearchView searchView;
  public final RecyclerView recyclerView;
  public final FrameLayout fragmentContainer;

  private OrderRewardBinding(View v) {
    rootView = v;
    searchView = v.findViewById(R.id.searchView);
    recyclerView = v.findViewById(R.id.recyclerView);
    fragmentContainer = v.findViewById(R.id.fragmentContainer);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  public static OrderRewardBinding bind(View v) { return new OrderRewardBinding(v); }
}
