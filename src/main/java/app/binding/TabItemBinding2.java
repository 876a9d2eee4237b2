/*
 * Inflates one contract tab and keeps its title and indicator, so the pager can mark the selected
 * tab by changing these two views. It can only be built through inflate.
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

/** Binding of layout item_contract_tab: one tab of the contract pager, a title over its indicator. */
public final class TabItemBinding2 implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final View indicator;

  private TabItemBinding2(@NonNull View rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tvTitle);
    indicator = rootView.findViewById(R.id.indicator);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here; attachToParent adds it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TabItemBinding2(root);
  }
}
