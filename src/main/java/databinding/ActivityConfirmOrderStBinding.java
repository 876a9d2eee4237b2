/*
 * Looks up the order confirmation's views once, in bind, and keeps them in public fields for the
 * screen to fill. Each of the three included sections gets a nested binding built from the view
 * with the include's id. Each nested binding searches only inside that view, so two sections can
 * reuse an id such as tvTitle without clashing.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_confirm_order, the order confirmation. */
public final class ActivityConfirmOrderStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Declared as a LinearLayout, so the view with this id must be one, or the assignment throws
   * ClassCastException at bind time.
   */
  @NonNull
  public final LinearLayout clReward;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvFreightAmount;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDiscountSymbol;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * Two separate CheckBoxes, and nothing in this binding makes them exclusive.
   */
  @NonNull
  public final CheckBox cbInvoiceType0;

  @NonNull
  public final CheckBox cbInvoiceType2;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvBottomPayAmount;

  @NonNull
  public final TextView tvCommit;

  /**
   * Built from the include's own root, so ivBack and tvTitle are found only inside the title bar.
   */
  @NonNull
  public final TitleBinding includeTitle;

  @NonNull
  public final MultiGoodsBinding ilMultiGoods;

  @NonNull
  public final SingleGoodsBinding ilSingleGoods;

  /**
   * Private, so instances are made only through bind.
   */
  private ActivityConfirmOrderStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvShopName = rootView.findViewById(R.id.tvShopName);
    tvConsignee = rootView.findViewById(R.id.tvConsignee);
    tvAddress = rootView.findViewById(R.id.tvAddress);
    tvSupplierName = rootView.findViewById(R.id.tvSupplierName);
    clReward = rootView.findViewById(R.id.clReward);
    ivRewardIcon = rootView.findViewById(R.id.ivRewardIcon);
    tvRewardName = rootView.findViewById(R.id.tvRewardName);
    tvRewardTip = rootView.findViewById(R.id.tvRewardTip);
    tvTotalAmount = rootView.findViewById(R.id.tvTotalAmount);
    tvFreightAmount = rootView.findViewById(R.id.tvFreightAmount);
    tvDiscountTitle = rootView.findViewById(R.id.tvDiscountTitle);
    tvDiscountSymbol = rootView.findViewById(R.id.tvDiscountSymbol);
    tvDiscountAmount = rootView.findViewById(R.id.tvDiscountAmount);
    tvPayCount = rootView.findViewById(R.id.tvPayCount);
    tvPayAmount = rootView.findViewById(R.id.tvPayAmount);
    cbInvoiceType0 = rootView.findViewById(R.id.cbInvoiceType0);
    cbInvoiceType2 = rootView.findViewById(R.id.cbInvoiceType2);
    tvServicePhone = rootView.findViewById(R.id.tvServicePhone);
    cbAgreement = rootView.findViewById(R.id.cbAgreement);
    tvBottomPayAmount = rootView.findViewById(R.id.tvBottomPayAmount);
    tvCommit = rootView.findViewById(R.id.tvCommit);
    // Each include is found by its include id, and that view becomes the root of the nested
    // binding.
    includeTitle = new TitleBinding(rootView.findViewById(R.id.includeTitle));
    ilMultiGoods = new MultiGoodsBinding(rootView.findViewById(R.id.ilMultiGoods));
    ilSingleGoods = new SingleGoodsBinding(rootView.findViewById(R.id.ilSingleGoods));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderStBinding bind(@NonNull View rootView) {
    return new ActivityConfirmOrderStBinding(rootView);
  }

  /** The title bar. */
  public static final class TitleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Package-private, so only the outer binding builds it.
     */
    TitleBinding(@NonNull View rootView) {
      this.rootView = rootView;
      ivBack = rootView.findViewById(R.id.ivBack);
      tvTitle = rootView.findViewById(R.id.tvTitle);
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }

  /** The picture strip of several goods. */
  public static final class MultiGoodsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final TextView tvGoodsCount;

    /**
     * rvGoods and tvGoodsCount are searched inside the strip, not the whole screen.
     */
    MultiGoodsBinding(@NonNull View rootView) {
      this.rootView = rootView;
      rvGoods = rootView.findViewById(R.id.rvGoods);
      tvGoodsCount = rootView.findViewById(R.id.tvGoodsCount);
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }

  /** The row of a single goods, filled by GoodsBindUtils. */
  public static final class SingleGoodsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Has no child fields: its views are found by id from this root when the row is filled.
     */
    SingleGoodsBinding(@NonNull View rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }
}
