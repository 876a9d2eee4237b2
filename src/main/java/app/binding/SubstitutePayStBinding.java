/*
 * Wraps a root view that the caller has already inflated and looks up the back button, the QR
 * image and the share and download rows once, so the screen reads fields instead of searching the
 * tree again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_pay_substitute, a QR code someone else pays with. */
public final class SubstitutePayStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llBtnShare;

  @NonNull
  public final LinearLayout llBtnDown;

  /**
   * findViewById searches only the tree under rootView, so bind must be given the root of this
   * layout or the lookups find nothing.
   */
  private SubstitutePayStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ivBtnBack = rootView.findViewById(R.id.ivBtnBack);
    ivQrcode = rootView.findViewById(R.id.ivQrcode);
    llBtnShare = rootView.findViewById(R.id.llBtnShare);
    llBtnDown = rootView.findViewById(R.id.llBtnDown);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubstitutePayStBinding bind(@NonNull View rootView) {
    return new SubstitutePayStBinding(rootView);
  }
}
