/*
 * Holds one row's selection marker and its user name and enterprise texts, created by inflate for
 * a new row or by bind over a view that already exists.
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
 * Binding for item_choose_store: one store row.
 */
public final class StatsItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewSelected;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvEnterprise;

  private StatsItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    viewSelected = rootView.findViewById(R.id.viewSelected);
    tvUsername = rootView.findViewById(R.id.tvUsername);
    tvEnterprise = rootView.findViewById(R.id.tvEnterprise);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the parent's layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsItemBinding bind(@NonNull View rootView) {
    return new StatsItemBinding(rootView);
  }
}
