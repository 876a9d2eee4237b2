/*
 * Holds the back button, QR code image, tip text and the share and download buttons of the scan
 * payment page, each found once by id under the root that bind receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_pay_scan, the QR code of a scan payment. */
public final class ScanPayStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout llBtnShare;

  @NonNull
  public final LinearLayout llBtnDown;

  private ScanPayStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ivBtnBack = rootView.findViewById(R.id.ivBtnBack);
    ivQrCode = rootView.findViewById(R.id.ivQrCode);
    tvTip = rootView.findViewById(R.id.tvTip);
    llBtnShare = rootView.findViewById(R.id.llBtnShare);
    llBtnDown = rootView.findViewById(R.id.llBtnDown);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPayStBinding bind(@NonNull View rootView) {
    return new ScanPayStBinding(rootView);
  }
}
