/*
 * Inflates one bill tab and keeps its label and underline, so a pager can restyle the selected tab
 * through these two fields. The constructor is private, so inflate is the only way to get one.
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

/** Binding of layout item_mine_bill_tab: one tab of the bill pager, a label over its underline. */
public final class TabItemBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final TextView tvTab;
  @NonNull public final View viewLine;

  private TabItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvTab = rootView.findViewById(R.id.tvTab);
    viewLine = rootView.findViewById(R.id.viewLine);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; it is added below only on request, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_bill_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TabItemBinding(root);
  }
}
