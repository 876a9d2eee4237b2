/*
 * Holds the single text view of a supplier row. inflate and bind build the object the same way, so
 * a row inflated elsewhere, for example by a list adapter, can be wrapped with bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for item_login_choose_supplier: one supplier row.
 */
public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView text;

  private TextItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    text = rootView.findViewById(R.id.text);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_login_choose_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind keeps one construction path for both entry points.
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    return new TextItemBinding(rootView);
  }
}
