/*
 * Binds a ConstraintLayout root to a status TextView and a SimpleUploadViews child. inflate
 * creates the layout, attaches it only on request and delegates to bind. bind needs both children
 * and otherwise throws NullPointerException naming the missing id.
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

public final class UploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SimpleUploadViews uploadViews;

  public UploadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusText,
      @NonNull SimpleUploadViews uploadViews) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.uploadViews = uploadViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching waits for the check
    // below, so the view is never added to a parent twice.
    View root = inflater.inflate(R.layout.item_apply_open_white_bar_step_content_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // statusText is checked first, so when both children are missing the message names
      // statusText.
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.uploadUploadViews;
      // The lookup result is assigned straight to SimpleUploadViews, so if this id belonged to
      // another widget type the assignment would throw ClassCastException.
      SimpleUploadViews uploadViews = ViewBindings.findChildViewById(rootView, id);
      if (uploadViews == null) {
        break missingId;
      }

      return new UploadBinding((ConstraintLayout) rootView, statusText, uploadViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
