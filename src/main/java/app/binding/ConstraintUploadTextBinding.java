/*
 * Binds a layout from R.layout.item_apply_open_white_bar_step_content_8: a ConstraintLayout root
 * with three TextViews and a SimpleUploadViews. inflate creates the tree and hands its root to
 * bind. bind looks the four views up in field order and stops at the first one missing. It either
 * returns a binding holding all of them or throws a NullPointerException naming that id.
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

public final class ConstraintUploadTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final SimpleUploadViews uploadViews;

  public ConstraintUploadTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull SimpleUploadViews uploadViews) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.uploadViews = uploadViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintUploadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root is returned. parent only supplies its
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.item_apply_open_white_bar_step_content_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintUploadTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      // Order matters for the message. If only R.id.constraintUploadTextTextSecond is absent, the
      // first lookup succeeds and the error names the second id.
      id = R.id.constraintUploadTextTextFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.constraintUploadTextTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.constraintUploadTextTextThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.uploadViews;
      // A view of another class under this id throws ClassCastException on assignment rather than
      // producing the missing-view message.
      SimpleUploadViews uploadViews = ViewBindings.findChildViewById(rootView, id);
      if (uploadViews == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ConstraintUploadTextBinding((ConstraintLayout) rootView, textFirst, textSecond,
          textThird, uploadViews);
    }
    // This runs only after a break, and id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
