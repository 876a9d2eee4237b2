/*
 * Wraps an already-inflated ConstraintLayout and exposes its banner, company views, frame layout,
 * list and a nested layout as typed fields. bind resolves each child by id in order. For the
 * nested item it delegates to CustomerStatusBinding.bind, so the holder keeps a binding object
 * rather than a raw view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.SortCompanyStandardViews;
import com.youth.banner.Banner;

public final class BannerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SortCompanyStandardViews companyViews;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Built by CustomerStatusBinding.bind from the view found under R.id.nestedItem.
   */
  @NonNull
  public final CustomerStatusBinding nestedItem;

  @NonNull
  public final RecyclerView list;

  public BannerListBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull SortCompanyStandardViews companyViews, @NonNull FrameLayout frameLayout,
      @NonNull CustomerStatusBinding nestedItem, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.banner = banner;
    this.companyViews = companyViews;
    this.frameLayout = frameLayout;
    this.nestedItem = nestedItem;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.companyViews;
      SortCompanyStandardViews companyViews = ViewBindings.findChildViewById(rootView, id);
      if (companyViews == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nestedItem;
      // Looked up as a plain View because only its presence is checked here; the typed binding is
      // made from it on the next step.
      View nestedItem = ViewBindings.findChildViewById(rootView, id);
      if (nestedItem == null) {
        break missingId;
      }
      // Runs before the list lookup, so any exception thrown by CustomerStatusBinding.bind
      // propagates from here and the list is never looked up.
      CustomerStatusBinding binding_nestedItem = CustomerStatusBinding.bind(nestedItem);

      id = R.id.bannerListList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new BannerListBinding((ConstraintLayout) rootView, banner, companyViews, frameLayout,
          binding_nestedItem, list);
    }
    // id still holds the last id tried. For example, it is R.id.frameLayout when banner and
    // companyViews were found but the frame was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
