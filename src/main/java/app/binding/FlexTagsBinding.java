/*
 * Binds the ConstraintLayout-rooted tree of R.layout.layout_average_text_view to its two required
 * children, a FlexboxLayout and a count TextView. inflate creates the tree and hands it to bind.
 * bind resolves both IDs in order and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.renvarel.collect.R;

public final class FlexTagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView countText;

  public FlexTagsBinding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout tagsLayout,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.tagsLayout = tagsLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, only when requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.layout_average_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexTagsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Lookups stop at the first null, so if both children were missing, the message names only
    // tagsLayout.
    missingId: {
      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FlexTagsBinding((ConstraintLayout) rootView, tagsLayout, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
