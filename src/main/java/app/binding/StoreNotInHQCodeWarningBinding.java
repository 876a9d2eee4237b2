/*
 * Binds the warning page: an embedded status section handled by its own binding, plus the company
 * name, contact and help texts, all found by id under the root given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for activity_store_not_in_hq_warning.
 */
public final class StoreNotInHQCodeWarningBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CustomerStatusBinding statusBinding;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView helpText;

  private StoreNotInHQCodeWarningBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The view with id statusBinding is handed to CustomerStatusBinding.bind, so its inner views
    // are reached through that nested binding, not through fields here.
    statusBinding = CustomerStatusBinding.bind(rootView.findViewById(R.id.statusBinding));
    companyName = rootView.findViewById(R.id.companyName);
    contactText = rootView.findViewById(R.id.contactText);
    helpText = rootView.findViewById(R.id.helpText);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNotInHQCodeWarningBinding bind(@NonNull View rootView) {
    return new StoreNotInHQCodeWarningBinding(rootView);
  }
}
