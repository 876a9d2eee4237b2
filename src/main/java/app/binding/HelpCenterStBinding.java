/*
 * Resolves the five topic rows of activity_help_center from a root the caller has already
 * inflated. There is no inflate method, so the caller inflates the layout or sets the content view
 * first, then passes the root to bind.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_help_center: one row per help topic. */
public final class HelpCenterStBinding implements ViewBinding {
  public final View rootView;
  public final View llWhatIsYjl;
  public final View llApplyYjl;
  public final View llUseYjl;
  public final View llRepaymentYjl;
  public final View llSecurity;

  private HelpCenterStBinding(View v) {
    rootView = v;
    // Rows are typed as plain View, which is enough for click listeners but needs a cast for
    // anything specific to a layout type. An absent id leaves its field null.
    llWhatIsYjl = v.findViewById(R.id.llWhatIsYjl);
    llApplyYjl = v.findViewById(R.id.llApplyYjl);
    llUseYjl = v.findViewById(R.id.llUseYjl);
    llRepaymentYjl = v.findViewById(R.id.llRepaymentYjl);
    llSecurity = v.findViewById(R.id.llSecurity);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterStBinding bind(@NonNull View v) {
    return new HelpCenterStBinding(v);
  }
}
