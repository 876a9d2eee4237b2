/*
 * Wraps an inflated member-info screen and keeps its six text fields, found once by id, so the
 * screen fills them without searching the tree again. bind is the only entry point, so the caller
 * inflates the layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_vip_info. */
public final class VipInfoBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvEnterprise;
  public final TextView tvShopName;
  public final TextView tvTypeName;
  public final TextView tvLegalEntity;
  public final TextView tvRegistrationPlace;
  public final TextView tvAddress;

  /**
   * Every lookup must find a TextView or a subclass; a view of another type under one of these ids
   * throws ClassCastException here.
   */
  private VipInfoBinding(View v) {
    rootView = v;
    tvEnterprise = v.findViewById(R.id.tvEnterprise);
    tvShopName = v.findViewById(R.id.tvShopName);
    tvTypeName = v.findViewById(R.id.tvTypeName);
    tvLegalEntity = v.findViewById(R.id.tvLegalEntity);
    tvRegistrationPlace = v.findViewById(R.id.tvRegistrationPlace);
    tvAddress = v.findViewById(R.id.tvAddress);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  @NonNull public static VipInfoBinding bind(@NonNull View v) { return new VipInfoBinding(v); }
}
