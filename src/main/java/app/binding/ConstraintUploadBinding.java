/*
 * Binds a layout from R.layout.item_apply_open_white_bar_step_content_7: a ConstraintLayout root
 * with one TextView and one SimpleUploadViews. inflate builds the tree and passes the root to
 * bind. bind finds the text view, then the upload view. It builds the binding only if both exist,
 * and otherwise throws a NullPointerException naming the first absent id.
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

import com.renvarel.collect.R;
import com.renvarel.collect.view.SimpleUploadViews;

public final class ConstraintUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SimpleUploadViews uploadViews;

  public ConstraintUploadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull SimpleUploadViews uploadViews) {
    this.rootView = rootView;
    this.textView = textView;
    this.uploadViews = uploadViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_apply_open_white_bar_step_content_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintUploadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      // The text view is looked up first, so when both views are absent the error names
      // R.id.constraintUploadTextView.
      id = R.id.constraintUploadTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.constraintUploadUploadViews;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at this assignment rather than a NullPointerException.
      SimpleUploadViews uploadViews = ViewBindings.findChildViewById(rootView, id);
      if (uploadViews == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ConstraintUploadBinding((ConstraintLayout) rootView, textView, uploadViews);
    }
    // Only a break reaches this line, and id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
