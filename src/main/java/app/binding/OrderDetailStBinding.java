/*
 * Looks up, once, the child views of the order detail page that a screen needs and keeps each one
 * in a public final field, so callers reach views through this object instead of repeating
 * findViewById calls. The only way in is bind, which runs the private constructor over a view that
 * is already inflated; nothing here inflates a layout. Each lookup is a plain findViewById on the
 * root, so a field is null when the bound layout lacks that id, and nothing checks for it. The
 * title bar's two views are reached through the nested TitleBar holder, not directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;
import com.renvarel.collect.view.OrderGoodsView;

/** Binding of activity_order_detail: the order's status header, goods, receipts, reward, order info and action buttons. */
public final class OrderDetailStBinding implements ViewBinding {
  /** The page's own title bar, drawn over the status header. */
  public static final class TitleBar {
    /**
     * The view with id titleBar itself; ivBack and tvTitle are searched only beneath it, so a
     * matching id elsewhere on the page is not picked up.
     */
    public final View root;
    public final ImageView ivBack;
    public final TextView tvTitle;

    /**
     * Receives the result of the outer findViewById for titleBar; if that was null, the first
     * findViewById call here throws NullPointerException and the whole bind fails.
     */
    TitleBar(View v) {
      root = v;
      ivBack = v.findViewById(R.id.ivBack);
      tvTitle = v.findViewById(R.id.tvTitle);
    }
  }

  /**
   * Container views typed only as View, so callers can change visibility or set listeners, but
   * need a cast for anything specific to a layout class.
   */
  public final View rootView, vHeaderBg, vTitleLine, llMultiGoods, clSingleGoods, clReceipt, llNoReceipt, llReceiptList, clReward;
  public final TitleBar titleBar;
  public final NestedScrollView scrollView;
  public final OrderGoodsView goodsItem1, goodsItem2, goodsItem3, singleGoodsView;
  public final ImageView ivSubscript, tvNearTerm;
  public final RecyclerView rvTags, rvReceipt;
  public final TextView tvStatus, tvCountdown, tvUserName, tvConsignee, tvAddress, tvBusinessName, tvGoodsNum, tvGoodsName, tvSpec,
      tvManufacturer, tvValidity, tvGoodsPrice, tvGoodsQuantity, tvReward, tvReceiptStatus, tvNoReceipt, tvReasonReview, tvReupload,
      tvUploadReceipt, tvNotice, tvRewardStatus, tvRewardName, tvIssueNumber, tvDeductNumber, tvRedPacketTipPlaceholder, tvRedPacketTip,
      tvUseTip, tvOrderNumValue, tvCopyOrderNum, tvPayMethodValue, tvInvoiceValue, tvCreateTimeValue, tvOrderSourceValue,
      tvTotalAmountValue, tvPostageValue, tvTotalValue, tvContactService, tvBtnConfirmReceipt, tvBtnAction, tvBtnLogistics,
      tvBtnCertification, tvBtnMore;

  /**
   * Assigns every final field exactly once, as Java requires for finals; the order of lookups does
   * not matter because each one only reads the tree.
   */
  private OrderDetailStBinding(View v) {
    rootView = v;
    vHeaderBg = v.findViewById(R.id.vHeaderBg);
    vTitleLine = v.findViewById(R.id.vTitleLine);
    llMultiGoods = v.findViewById(R.id.llMultiGoods);
    clSingleGoods = v.findViewById(R.id.clSingleGoods);
    clReceipt = v.findViewById(R.id.clReceipt);
    llNoReceipt = v.findViewById(R.id.llNoReceipt);
    llReceiptList = v.findViewById(R.id.llReceiptList);
    clReward = v.findViewById(R.id.clReward);
    // Unlike the other fields this one is never null: a missing titleBar ends in an exception
    // inside TitleBar instead.
    titleBar = new TitleBar(v.findViewById(R.id.titleBar));
    scrollView = v.findViewById(R.id.scrollView);
    goodsItem1 = v.findViewById(R.id.goodsItem1);
    goodsItem2 = v.findViewById(R.id.goodsItem2);
    goodsItem3 = v.findViewById(R.id.goodsItem3);
    singleGoodsView = v.findViewById(R.id.singleGoodsView);
    ivSubscript = v.findViewById(R.id.ivSubscript);
    tvNearTerm = v.findViewById(R.id.tvNearTerm);
    rvTags = v.findViewById(R.id.rvTags);
    rvReceipt = v.findViewById(R.id.rvReceipt);
    tvStatus = v.findViewById(R.id.tvStatus);
    tvCountdown = v.findViewById(R.id.tvCountdown);
    tvUserName = v.findViewById(R.id.tvUserName);
    tvConsignee = v.findViewById(R.id.tvConsignee);
    tvAddress = v.findViewById(R.id.tvAddress);
    tvBusinessName = v.findViewById(R.id.tvBusinessName);
    tvGoodsNum = v.findViewById(R.id.tvGoodsNum);
    tvGoodsName = v.findViewById(R.id.tvGoodsName);
    tvSpec = v.findViewById(R.id.tvSpec);
    tvManufacturer = v.findViewById(R.id.tvManufacturer);
    tvValidity = v.findViewById(R.id.tvValidity);
    tvGoodsPrice = v.findViewById(R.id.tvGoodsPrice);
    tvGoodsQuantity = v.findViewById(R.id.tvGoodsQuantity);
    tvReward = v.findViewById(R.id.tvReward);
    tvReceiptStatus = v.findViewById(R.id.tvReceiptStatus);
    tvNoReceipt = v.findViewById(R.id.tvNoReceipt);
    tvReasonReview = v.findViewById(R.id.tvReasonReview);
    tvReupload = v.findViewById(R.id.tvReupload);
    tvUploadReceipt = v.findViewById(R.id.tvUploadReceipt);
    tvNotice = v.findViewById(R.id.tvNotice);
    tvRewardStatus = v.findViewById(R.id.tvRewardStatus);
    tvRewardName = v.findViewById(R.id.tvRewardName);
    tvIssueNumber = v.findViewById(R.id.tvIssueNumber);
    tvDeductNumber = v.findViewById(R.id.tvDeductNumber);
    tvRedPacketTipPlaceholder = v.findViewById(R.id.tvRedPacketTipPlaceholder);
    tvRedPacketTip = v.findViewById(R.id.tvRedPacketTip);
    tvUseTip = v.findViewById(R.id.tvUseTip);
    tvOrderNumValue = v.findViewById(R.id.tvOrderNumValue);
    tvCopyOrderNum = v.findViewById(R.id.tvCopyOrderNum);
    tvPayMethodValue = v.findViewById(R.id.tvPayMethodValue);
    tvInvoiceValue = v.findViewById(R.id.tvInvoiceValue);
    tvCreateTimeValue = v.findViewById(R.id.tvCreateTimeValue);
    tvOrderSourceValue = v.findViewById(R.id.tvOrderSourceValue);
    tvTotalAmountValue = v.findViewById(R.id.tvTotalAmountValue);
    tvPostageValue = v.findViewById(R.id.tvPostageValue);
    tvTotalValue = v.findViewById(R.id.tvTotalValue);
    tvContactService = v.findViewById(R.id.tvContactService);
    tvBtnConfirmReceipt = v.findViewById(R.id.tvBtnConfirmReceipt);
    tvBtnAction = v.findViewById(R.id.tvBtnAction);
    tvBtnLogistics = v.findViewById(R.id.tvBtnLogistics);
    tvBtnCertification = v.findViewById(R.id.tvBtnCertification);
    tvBtnMore = v.findViewById(R.id.tvBtnMore);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  public static OrderDetailStBinding bind(View v) { return new OrderDetailStBinding(v); }
}
