/*
 * Binds a LinearLayout root holding a RecyclerView and a ViewPager2, with bind as its only static
 * factory. The caller inflates the layout and passes the root in. bind looks up the RecyclerView
 * first, then the pager, and throws if either is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.renvarel.collect.R;

public final class PagerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 pager;

  public PagerBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pager;
      // The found view is assigned straight to ViewPager2, so a different widget at this id throws
      // ClassCastException here.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerBinding2((LinearLayout) rootView, recyclerView, pager);
    }
    // id holds the pager id if only the pager was missing; otherwise it holds the recyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
