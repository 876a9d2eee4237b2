/*
 * Inflates dialog_order_cancel with no parent and resolves its close, back and submit views and
 * its RecyclerView. inflate is the only way to get an instance, and the root stays private behind
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of dialog_order_cancel. */
public final class OrderCancelBinding implements ViewBinding {
  private final View rootView;
  /**
   * The three buttons are plain View, enough for click listeners. Absent ids leave them null.
   */
  public final View closeButton, backButton, submitButton;
  public final RecyclerView recyclerView;

  private OrderCancelBinding(View v) {
    rootView = v;
    closeButton = v.findViewById(R.id.closeButton);
    backButton = v.findViewById(R.id.backButton);
    submitButton = v.findViewById(R.id.submitButton);
    recyclerView = v.findViewById(R.id.recyclerView);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  public static OrderCancelBinding inflate(LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes, and the view is returned unattached for
    // the caller to install.
    return new OrderCancelBinding(inflater.inflate(R.layout.dialog_order_cancel, null, false));
  }
}
