/*
 * Binds an existing ConstraintLayout root holding an ImageView, two plain Views, a RecyclerView
 * and a ViewPager2. There is no inflate method, so bind is the only entry point; it resolves the
 * five children in order and constructs the holder only after every one was found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.renvarel.collect.R;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ViewPager2 viewPager;

  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View emptyView, @NonNull RecyclerView recyclerList, @NonNull View overlayView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.image = image;
    this.emptyView = emptyView;
    this.recyclerList = recyclerList;
    this.overlayView = overlayView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id set to the lookup that returned null.
    missingId: {
      id = R.id.pagerImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // emptyView and overlayView are typed as plain View, so any view class with these ids
      // satisfies the lookup.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerList is read from the recyclerView id.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException after
      // all children were found.
      return new PagerBinding((ConstraintLayout) rootView, image, emptyView, recyclerList,
          overlayView, viewPager);
    }
    // Example: if the image, emptyView and recyclerView are found but overlayView is missing, id
    // is R.id.overlayView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
