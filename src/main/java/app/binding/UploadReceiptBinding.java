/*
 * Inflates the upload-receipt layout with no parent, so the caller can hand the root to a dialog.
 * It keeps the close and submit buttons, the tip text and the list of receipts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of dialog_order_detail_upload_receipt. */
public final class UploadReceiptBinding implements ViewBinding {
  private final View rootView;
  /**
   * Typed as View, so the layout may use any view type for them; callers only attach click
   * listeners.
   */
  public final View closeButton, submitButton;
  public final TextView tipText;
  public final RecyclerView recyclerView;

  private UploadReceiptBinding(View v) {
    rootView = v;
    closeButton = v.findViewById(R.id.closeButton);
    submitButton = v.findViewById(R.id.submitButton);
    tipText = v.findViewById(R.id.tipText);
    recyclerView = v.findViewById(R.id.recyclerView);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  public static UploadReceiptBinding inflate(LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are ignored until a container sizes
    // the view.
    return new UploadReceiptBinding(inflater.inflate(R.layout.dialog_order_detail_upload_receipt, null, false));
  }
}
