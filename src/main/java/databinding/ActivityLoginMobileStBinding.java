/*
 * Holds typed references to the views of the phone login screen, found by id under a root view
 * that is already inflated. Only bind creates it, so the lookups in the private constructor run
 * once and each field then points at the same view for the binding's lifetime.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for activity_login2, log in by phone and SMS code.
 */
public final class ActivityLoginMobileStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAgreement;

  /**
   * A ViewStub leaves the view tree once it is inflated, so this field keeps pointing at the stub
   * rather than at the layout that replaced it.
   */
  @NonNull
  public final ViewStub vsOtherWays;

  private ActivityLoginMobileStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    etMobile = rootView.findViewById(R.id.etMobile);
    ivClear = rootView.findViewById(R.id.ivClear);
    tvGetSmsCode = rootView.findViewById(R.id.tvGetSmsCode);
    ivCheck = rootView.findViewById(R.id.ivCheck);
    tvAgreement = rootView.findViewById(R.id.tvAgreement);
    vsOtherWays = rootView.findViewById(R.id.vsOtherWays);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMobileStBinding bind(@NonNull View rootView) {
    return new ActivityLoginMobileStBinding(rootView);
  }
}
