/*
 * Binds fragment_mine, whose root must be a SmartRefreshLayout, resolving twenty-nine direct child
 * views plus three nested card holders. The constructor casts the root, looks up each id, then
 * wraps the views found at ilFactoring, ilKongGang and ilPingAn in the Factoring, KongGang and
 * PingAn holders. Each holder searches only inside its own subtree. inflate is the sole public
 * factory; there is no bind, so an already inflated view can't be wrapped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of layout fragment_mine: the Mine tab, with its three credit cards as nested bindings. */
public final class MineStFragmentBinding implements ViewBinding {
  /**
   * The root is kept only as this typed field; getRoot returns it without a cast.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;
  public final TextView tvCurrentEnterprise, tvUserName, tvEnterpriseName, tvServerPhoneNumber, tvTips,
      tvComplaintPhone, tvSetting, tvChooseStore, tvMessageCount, tvToBeSigned, tvAvailableCredit, tvToBePaid;
  public final View llServerPhone, rlServerPhoneNumber, rlJdBt, icOpenWhiteBar, icOpenKongGang, llOrderAll,
      llOrderPending, llOrderShipped, llOrderDone, llCredit, rlOtherSupplier, llToBePaid, rlLoan, paymentEntry,
      ivRegisterLoanYyg;
  public final ImageView ivOpenSettlement;
  public final RecyclerView rvServices;
  public final Factoring ilFactoring;
  public final KongGang ilKongGang;
  public final PingAn ilPingAn;

  private MineStFragmentBinding(@NonNull View root) {
    // Throws ClassCastException unless the layout root is a SmartRefreshLayout.
    refreshLayout = (SmartRefreshLayout) root;
    tvCurrentEnterprise = root.findViewById(R.id.tvCurrentEnterprise);
    tvUserName = root.findViewById(R.id.tvUserName);
    tvEnterpriseName = root.findViewById(R.id.tvEnterpriseName);
    tvServerPhoneNumber = root.findViewById(R.id.tvServerPhoneNumber);
    tvTips = root.findViewById(R.id.tvTips);
    tvComplaintPhone = root.findViewById(R.id.tvComplaintPhone);
    tvSetting = root.findViewById(R.id.tvSetting);
    tvChooseStore = root.findViewById(R.id.tvChooseStore);
    tvMessageCount = root.findViewById(R.id.tvMessageCount);
    tvToBeSigned = root.findViewById(R.id.tvToBeSigned);
    // The ids tvAvailableCredit and llCredit are also looked up inside KongGang. These top-level
    // lookups return the first match in a depth-first search of the whole tree, so which view they
    // find depends on layout order.
    tvAvailableCredit = root.findViewById(R.id.tvAvailableCredit);
    tvToBePaid = root.findViewById(R.id.tvToBePaid);
    llServerPhone = root.findViewById(R.id.llServerPhone);
    rlServerPhoneNumber = root.findViewById(R.id.rlServerPhoneNumber);
    rlJdBt = root.findViewById(R.id.rlJdBt);
    icOpenWhiteBar = root.findViewById(R.id.icOpenWhiteBar);
    icOpenKongGang = root.findViewById(R.id.icOpenKongGang);
    llOrderAll = root.findViewById(R.id.llOrderAll);
    llOrderPending = root.findViewById(R.id.llOrderPending);
    llOrderShipped = root.findViewById(R.id.llOrderShipped);
    llOrderDone = root.findViewById(R.id.llOrderDone);
    llCredit = root.findViewById(R.id.llCredit);
    rlOtherSupplier = root.findViewById(R.id.rlOtherSupplier);
    llToBePaid = root.findViewById(R.id.llToBePaid);
    rlLoan = root.findViewById(R.id.rlLoan);
    paymentEntry = root.findViewById(R.id.paymentEntry);
    ivRegisterLoanYyg = root.findViewById(R.id.ivRegisterLoanYyg);
    ivOpenSettlement = root.findViewById(R.id.ivOpenSettlement);
    rvServices = root.findViewById(R.id.rvServices);
    // Each holder constructor calls findViewById on the view it receives. If an include id is
    // absent, construction fails here with NullPointerException instead of leaving a null field.
    ilFactoring = new Factoring(root.findViewById(R.id.ilFactoring));
    ilKongGang = new KongGang(root.findViewById(R.id.ilKongGang));
    ilPingAn = new PingAn(root.findViewById(R.id.ilPingAn));
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return refreshLayout;
  }

  @NonNull
  public static MineStFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // The constructor is called directly, since there is no bind method.
    return new MineStFragmentBinding(root);
  }

  /** The white-bar card. */
  public static final class Factoring {
    /**
     * root is the included card view itself; every other field is found only within it.
     */
    public final View root, rlAvailable, rlRepayment;
    public final TextView tvTitle, tvAvailableQuota, tvRepaymentAmount, tvRepaymentHint;

    Factoring(View root) {
      this.root = root;
      rlAvailable = root.findViewById(R.id.rlAvailable);
      rlRepayment = root.findViewById(R.id.rlRepayment);
      // tvTitle is also used in KongGang. Searching from this card's root keeps the two titles
      // apart.
      tvTitle = root.findViewById(R.id.tvTitle);
      tvAvailableQuota = root.findViewById(R.id.tvAvailableQuota);
      tvRepaymentAmount = root.findViewById(R.id.tvRepaymentAmount);
      tvRepaymentHint = root.findViewById(R.id.tvRepaymentHint);
    }
  }

  /** The airport factoring card. */
  public static final class KongGang {
    /**
     * Same scoping as Factoring: lookups start at this card's root, so llCredit here is the card's
     * own view.
     */
    public final View root, llCredit;
    public final TextView tvTitle, tvAvailableCredit, tvFactoredDebt;

    KongGang(View root) {
      this.root = root;
      // Package-private constructors mean only the enclosing binding creates these holders.
      llCredit = root.findViewById(R.id.llCredit);
      tvTitle = root.findViewById(R.id.tvTitle);
      tvAvailableCredit = root.findViewById(R.id.tvAvailableCredit);
      tvFactoredDebt = root.findViewById(R.id.tvFactoredDebt);
    }
  }

  /** The Ping An white-bar card. */
  public static final class PingAn {
    /**
     * repayContainer is a plain View, so without a cast it supports only View operations such as
     * visibility.
     */
    public final View root, repayContainer;
    public final TextView title, availableCredit, repayCredit;

    PingAn(View root) {
      this.root = root;
      // An id absent from this card leaves the field null without failing.
      repayContainer = root.findViewById(R.id.repayContainer);
      title = root.findViewById(R.id.title);
      availableCredit = root.findViewById(R.id.availableCredit);
      repayCredit = root.findViewById(R.id.repayCredit);
    }
  }
}
