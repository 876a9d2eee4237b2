/*
 * Resolves, through bind, the invoice name and three action views of activity_invoice_dateil from
 * an inflated root. All four are typed TextView. The root field is private and reachable only
 * through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of activity_invoice_dateil: an e-invoice's name and its download, preview and copy-link buttons. */
public final class InvoiceDetailStBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvInvoiceName, btnDownload, btnPreview, btnCopy;

  private InvoiceDetailStBinding(View v) {
    rootView = v;
    tvInvoiceName = v.findViewById(R.id.tvInvoiceName);
    // The generic findViewById result is cast to TextView at each assignment. A button at one of
    // these ids that is not a TextView subclass throws ClassCastException here, in bind.
    btnDownload = v.findViewById(R.id.btnDownload);
    btnPreview = v.findViewById(R.id.btnPreview);
    btnCopy = v.findViewById(R.id.btnCopy);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  public static InvoiceDetailStBinding bind(View v) { return new InvoiceDetailStBinding(v); }
}
