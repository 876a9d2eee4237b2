/*
 * Binds a view tree inflated from R.layout.fragment_category, whose root is a RelativeLayout, to
 * typed fields for its nine required children, so callers reach them without repeated lookups.
 * inflate builds the tree, adds it to a parent if asked, then passes it to bind. bind looks up
 * each child by ID and either returns a fully populated binding or throws. The fields are final
 * and set once in the constructor, so a binding keeps pointing at the views of the tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.CommonErrorView;
import com.renvarel.collect.view.SortFilterRecyclerView;

public final class ErrorListBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; getRoot returns this object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SortFilterRecyclerView filterRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public ErrorListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonErrorView errorView,
      @NonNull FrameLayout overlayLayout, @NonNull ImageView emptyImage,
      @NonNull RecyclerView recyclerView, @NonNull SortFilterRecyclerView filterRecyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.overlayLayout = overlayLayout;
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.filterRecyclerView = filterRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Adding or removing this root places or removes the whole bound layout at once.
    return rootView;
  }

  @NonNull
  public static ErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent, while adding the view stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each step stores the ID before searching, so after a break id holds the first child that was
    // not found. The checks run in field order and stop at the first miss.
    missingId: {
      // The contentLayout field is filled from R.id.thirdPanel, not from an ID of the same name.
      id = R.id.thirdPanel;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The recyclerView field is resolved from R.id.errorListRecyclerView, and filterRecyclerView
      // below from its own ID.
      id = R.id.errorListRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      SortFilterRecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorListTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.errorListSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException after every child was found.
      return new ErrorListBinding((RelativeLayout) rootView, contentLayout, errorView, overlayLayout,
          emptyImage, recyclerView, filterRecyclerView, titleText, subtitleText, footerText);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing footer
    // produces a message ending in the package name followed by ":id/footerText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
