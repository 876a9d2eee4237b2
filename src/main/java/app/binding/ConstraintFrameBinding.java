/*
 * Holds typed references to the views of a layout with a ConstraintLayout root: a FrameLayout, an
 * included layout wrapped in its own CustomerStatusBinding, and a view under R.id.top. bind is the
 * only entry point here. It resolves each child in a fixed order, then either builds the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class ConstraintFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomerStatusBinding includedBinding;

  @NonNull
  public final View top;

  public ConstraintFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull CustomerStatusBinding includedBinding,
      @NonNull View top) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includedBinding = includedBinding;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintFrameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Any null lookup breaks out of this block and skips the constructor. The block otherwise ends
    // in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // This runs before R.id.top is looked up, so an exception from the nested bind ends this
      // call before top is checked.
      CustomerStatusBinding includedBinding = CustomerStatusBinding.bind(includedLayout);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ConstraintFrameBinding((ConstraintLayout) rootView, frameLayout, includedBinding,
          top);
    }
    // getResourceName returns the package:type/entry form, so a missing R.id.top gives a message
    // ending in id/top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
