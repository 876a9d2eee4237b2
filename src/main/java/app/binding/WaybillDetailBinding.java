/*
 * Wraps an inflated waybill screen: one text view shows the shipment number and four text views
 * act as buttons for copying it and for downloading, previewing and copying the PDF link.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of activity_waybill_dateil: a waybill's shipment number and its PDF buttons. */
public final class WaybillDetailBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvShipmentNumber, btnCopyShipmentNumber, btnDownloadPdf, btnPreviewPdf, btnCopyPdfLink;

  /**
   * All five ids must resolve to TextView or a subclass such as Button, or the assignment throws
   * ClassCastException.
   */
  private WaybillDetailBinding(View v) {
    rootView = v;
    tvShipmentNumber = v.findViewById(R.id.tvShipmentNumber);
    btnCopyShipmentNumber = v.findViewById(R.id.btnCopyShipmentNumber);
    btnDownloadPdf = v.findViewById(R.id.btnDownloadPdf);
    btnPreviewPdf = v.findViewById(R.id.btnPreviewPdf);
    btnCopyPdfLink = v.findViewById(R.id.btnCopyPdfLink);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  public static WaybillDetailBinding bind(View v) { return new WaybillDetailBinding(v); }
}
