/*
 * Inflates one parcel's logistics page and caches its content area and its empty layout, so either
 * can be reached. The content area holds the carrier, waybill, copy action and record list.
 * Lookups are unchecked, so a view missing from the layout leaves its field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of fragment_logistics_item: one parcel's carrier, waybill number and tracking records, or the empty view. */
public final class FragmentLogisticsItemStBinding implements ViewBinding {
  public final View rootView, layoutContent, layoutEmpty;
  public final TextView tvCompany, tvWaybillNo, tvCopy;
  public final RecyclerView rvRecords;

  private FragmentLogisticsItemStBinding(View v) {
    rootView = v;
    layoutContent = v.findViewById(R.id.layoutContent);
    layoutEmpty = v.findViewById(R.id.layoutEmpty);
    tvCompany = v.findViewById(R.id.tvCompany);
    tvWaybillNo = v.findViewById(R.id.tvWaybillNo);
    tvCopy = v.findViewById(R.id.tvCopy);
    rvRecords = v.findViewById(R.id.rvRecords);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  /**
   * inflate is the only factory here, since the constructor is private and there is no bind.
   * parent only supplies layout params, and attach true needs a non-null parent.
   */
  public static FragmentLogisticsItemStBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.fragment_logistics_item, parent, false);
    if (attach) parent.addView(root);
    return new FragmentLogisticsItemStBinding(root);
  }
}
