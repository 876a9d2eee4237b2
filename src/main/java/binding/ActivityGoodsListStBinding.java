/*
 * View binding for a goods list screen whose root is a LinearLayout, holding 24 descendant views
 * found by ID. The views make up a title bar, a search bar, a banner with an indicator, three tab
 * cells, a category list, an activity bar and a FrameLayout container. bind looks the IDs up in a
 * fixed order and stops at the first absent one, so it only returns when the layout has every
 * view. Once it returns, each field is non-null and stays fixed, because all fields are final.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class ActivityGoodsListStBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Title bar row. ivBack, tvTitle and ivMore are found by their own IDs under the root, not
   * through this row.
   */
  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivMore;

  /**
   * Search bar row, with its own back icon, a text for the search word and a search icon.
   */
  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final TextView tvSearchWord;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds the Banner; the CircleIndicator is a separate field and is not attached to the banner
   * here.
   */
  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * First tab cell; it is the only tab with an ImageView next to its TextView.
   */
  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final ImageView ivTab1;

  /**
   * Second and third tab cells have a TextView only.
   */
  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final TextView tvTab3;

  /**
   * Nothing in this class sets the list's adapter or layout manager; the screen that uses the
   * binding must do that.
   */
  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Activity bar row, containing llActivity with its text and the separate llActivityHint group.
   */
  @NonNull
  public final LinearLayout llActivityBar;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final LinearLayout llActivityHint;

  /**
   * Last view checked by bind; if it is absent, every earlier lookup has already succeeded.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Only stores the references, with no lookups or null checks; bind is the path that guarantees
   * every view is present.
   */
  public ActivityGoodsListStBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitleBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivMore, @NonNull LinearLayout llSearchBar, @NonNull ImageView ivSearchBack, @NonNull TextView tvSearchWord, @NonNull ImageView ivSearch, @NonNull LinearLayout llBanner, @NonNull Banner banner, @NonNull CircleIndicator indicator, @NonNull LinearLayout llTab1, @NonNull TextView tvTab1, @NonNull ImageView ivTab1, @NonNull LinearLayout llTab2, @NonNull TextView tvTab2, @NonNull LinearLayout llTab3, @NonNull TextView tvTab3, @NonNull RecyclerView rvCategory, @NonNull LinearLayout llActivityBar, @NonNull LinearLayout llActivity, @NonNull TextView tvActivity, @NonNull LinearLayout llActivityHint, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.llTitleBar = llTitleBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivMore = ivMore;
    this.llSearchBar = llSearchBar;
    this.ivSearchBack = ivSearchBack;
    this.tvSearchWord = tvSearchWord;
    this.ivSearch = ivSearch;
    this.llBanner = llBanner;
    this.banner = banner;
    this.indicator = indicator;
    this.llTab1 = llTab1;
    this.tvTab1 = tvTab1;
    this.ivTab1 = ivTab1;
    this.llTab2 = llTab2;
    this.tvTab2 = tvTab2;
    this.llTab3 = llTab3;
    this.tvTab3 = tvTab3;
    this.rvCategory = rvCategory;
    this.llActivityBar = llActivityBar;
    this.llActivity = llActivity;
    this.tvActivity = tvActivity;
    this.llActivityHint = llActivityHint;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view under rootView and builds the binding, or throws when any one is missing.
   */
  @NonNull
  public static ActivityGoodsListStBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names exactly the view that was
    // absent.
    int id;
    // Any null lookup breaks out of this labeled block to the error below, so the constructor is
    // never reached with a missing view.
    missingId: {
      id = R.id.llTitleBar;
      // The lookup searches below rootView, which is why the root itself is not among the IDs.
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.ivSearchBack;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.tvSearchWord;
      TextView tvSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWord == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llTab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.ivTab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.llTab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.llTab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.llActivityBar;
      LinearLayout llActivityBar = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBar == null) {
        break missingId;
      }

      id = R.id.llActivity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.llActivityHint;
      LinearLayout llActivityHint = ViewBindings.findChildViewById(rootView, id);
      if (llActivityHint == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ActivityGoodsListStBinding((LinearLayout) rootView, llTitleBar, ivBack, tvTitle, ivMore, llSearchBar, ivSearchBack, tvSearchWord, ivSearch, llBanner, banner, indicator, llTab1, tvTab1, ivTab1, llTab2, tvTab2, llTab3, tvTab3, rvCategory, llActivityBar, llActivity, tvActivity, llActivityHint, flContainer);
    }
    // Gives the name in the form package:id/entry; for example, a layout without the search icon
    // yields one ending in id/ivSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying that name, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
