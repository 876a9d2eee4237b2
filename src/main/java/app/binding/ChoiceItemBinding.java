/*
 * Binds a FrameLayout cell with a background view, an indicator view and a name label, all three
 * required. bind checks them in order and throws on the first one missing, so a returned binding
 * never holds a null view; inflate builds item_main_category_1 and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class ChoiceItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final TextView tvName;

  /**
   * Public so a binding can be built from views already in hand, skipping the lookups and checks
   * in bind.
   */
  public ChoiceItemBinding(@NonNull FrameLayout rootView, @NonNull View viewBg, @NonNull View viewIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.viewBg = viewBg;
    this.viewIndicator = viewIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_category_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; every break leaves the labelled block with id still naming
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChoiceItemBinding((FrameLayout) rootView, viewBg, viewIndicator, tvName);
    }
    // getResourceName gives a name of the form package:type/entry, so a missing indicator is
    // reported as package:id/viewIndicator; an id unknown to the resources would make it throw
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
