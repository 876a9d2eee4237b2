/*
 * Gives typed access to the children of a layout whose root is a ConstraintLayout. The static bind
 * method looks up each required child under a given root view. Only if every one is found does it
 * build an instance holding them in final fields, and getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.CustomerStatusBarView;

public final class CustomerStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomerStatusBarView statusBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Stores the views without any lookup or null check; bind is what guarantees that each argument
   * is non-null.
   */
  public CustomerStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull View divider, @NonNull CustomerStatusBarView statusBar,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.divider = divider;
    this.statusBar = statusBar;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID to id, and a miss breaks out of this block past the return,
    // so the code below names that ID. Lookups run in this fixed order, so when several views are
    // missing only the first one is reported.
    missingId: {
      id = R.id.imgLeftTop;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.customerStatusImage2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statusBar;
      CustomerStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.customerStatusContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textThird;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root passed in to be
      // a ConstraintLayout.
      return new CustomerStatusBinding((ConstraintLayout) rootView, image1, image2, divider,
          statusBar, contentLayout, text1, text2);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing divider gives
    // a message ending in a name of the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
