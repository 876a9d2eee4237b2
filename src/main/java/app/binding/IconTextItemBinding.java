/*
 * Pairs the icon ImageView and label TextView of item_payment_method_2 with its root view. inflate
 * builds the view under an optional parent, attaches it only when asked, and then hands it to
 * bind. bind can also be called directly on a view that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout item_payment_method_2, a payment method shown as icon and text. */
public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private IconTextItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The @NonNull marks on these fields are not enforced: findViewById yields null if the layout
    // lacks the id.
    icon = rootView.findViewById(R.id.icon);
    text = rootView.findViewById(R.id.text);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method_2, parent, false);
    if (attachToParent) {
      // parent is not annotated nullable, and it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {
    return new IconTextItemBinding(rootView);
  }
}
