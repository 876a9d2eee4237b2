/*
 * Binds layout_sort_company_standard_filter: an ImageView, four ConstraintLayout cells and four
 * TextViews under a ConstraintLayout root. bind resolves nine children in a fixed order and
 * constructs the holder only after every one was found; inflate feeds it a freshly inflated,
 * unattached root. There is no inflate overload without a parent, so callers pass a parent, or
 * null with attachToParent false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class GridStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout cell1;

  @NonNull
  public final ConstraintLayout cell2;

  @NonNull
  public final ConstraintLayout cell3;

  @NonNull
  public final ConstraintLayout cell4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  public GridStatsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout cell1, @NonNull ConstraintLayout cell2,
      @NonNull ConstraintLayout cell3, @NonNull ConstraintLayout cell4, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.image = image;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the layout's own top view; a non-null
    // parent is used only for its layout params.
    View root = inflater.inflate(R.layout.layout_sort_company_standard_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every break leaves this block with id set to the lookup that returned null, which the code
    // after the block reports.
    missingId: {
      id = R.id.gridStatsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cell1;
      ConstraintLayout cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }

      // cell2 is taken from the fourthLayout id rather than one named cell2, so renaming either
      // side means editing this lookup.
      id = R.id.fourthLayout;
      ConstraintLayout cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = R.id.cell3;
      ConstraintLayout cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }

      id = R.id.cell4;
      ConstraintLayout cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }

      // text1 and text2 use the gridStatsText ids, while text3 and text4 use plain text3 and
      // text4.
      id = R.id.gridStatsText1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.gridStatsText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The four ConstraintLayout arguments and the four TextView arguments each share a type, so
      // putting two of them in the wrong order would compile and bind the fields to the wrong
      // cells or texts.
      return new GridStatsBinding((ConstraintLayout) rootView, image, cell1, cell2, cell3, cell4,
          text1, text2, text3, text4);
    }
    // Example: with image, cell1 and cell2 found but cell3 missing, id is R.id.cell3 here, the
    // message names that id, and the earlier lookups are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
