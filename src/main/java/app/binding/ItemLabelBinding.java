/*
 * Caches the icon and label of item_login_other_ways along with its root. inflate creates the view
 * with the parent's layout params, adds it to the parent only when attachToParent is true, then
 * hands off to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for item_login_other_ways: an icon over a label.
 */
public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  private ItemLabelBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Lookups are unchecked: a missing id leaves the @NonNull-annotated field null.
    ivIcon = rootView.findViewById(R.id.ivIcon);
    tvLabel = rootView.findViewById(R.id.tvLabel);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_login_other_ways, parent, false);
    if (attachToParent) {
      // parent is @Nullable yet dereferenced here, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    return new ItemLabelBinding(rootView);
  }
}
