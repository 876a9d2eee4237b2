/*
 * Holds the mobile number text, the code list, the code edit field and the resend text of the SMS
 * code page, each found by id under the root given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/**
 * Binding for activity_sms_code: six code boxes over a hidden input.
 */
public final class SmsCodeStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final RecyclerView rvCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetAgain;

  /**
   * rvCode and etCode are kept as separate fields; this class does not connect them in any way.
   */
  private SmsCodeStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvMobile = rootView.findViewById(R.id.tvMobile);
    rvCode = rootView.findViewById(R.id.rvCode);
    etCode = rootView.findViewById(R.id.etCode);
    tvGetAgain = rootView.findViewById(R.id.tvGetAgain);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeStBinding bind(@NonNull View rootView) {
    return new SmsCodeStBinding(rootView);
  }
}
