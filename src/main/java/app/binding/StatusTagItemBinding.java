/*
 * Wraps the single name text of a tag item, created only by inflate; the binding keeps no separate
 * root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of item_order_reward_tab: one reward type tag. */
public final class StatusTagItemBinding implements ViewBinding {
  public final TextView tvName;

  private StatusTagItemBinding(View v) {
    tvName = v.findViewById(R.id.tvName);
  }

  /**
   * Returns tvName, not the inflated view v; the two are the same object only when the layout's
   * root carries that id, since findViewById also matches the view it is called on.
   */
  @NonNull @Override public View getRoot() { return tvName; }

  public static StatusTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View v = inflater.inflate(R.layout.item_order_reward_tab, parent, false);
    if (attach) parent.addView(v);
    return new StatusTagItemBinding(v);
  }
}
