/*
 * Inflates the confirmation dialog layout and exposes its web content view, close view and confirm
 * text so dialog code can fill and wire them. The constructor is private and there is no bind
 * method, so inflate is the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;
import com.renvarel.collect.view.ContentWebView;

/** Binding of layout dialog_vat_confirmation. */
public final class DialogBottomConfirmBinding implements ViewBinding {
  private final View rootView;
  public final ContentWebView contentView;
  public final View ivClose;
  public final TextView tvSure;

  private DialogBottomConfirmBinding(View v) {
    rootView = v;
    contentView = v.findViewById(R.id.contentView);
    ivClose = v.findViewById(R.id.ivClose);
    tvSure = v.findViewById(R.id.tvSure);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  @NonNull public static DialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's own layout width and height are not applied, so sizing
    // comes from whatever container later receives getRoot.
    return new DialogBottomConfirmBinding(inflater.inflate(R.layout.dialog_vat_confirmation, null, false));
  }
}
