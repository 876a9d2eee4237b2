/*
 * Drives the personal centre screen: it fills a few labels from the cached session, then renders
 * the rest from LiveData on a MainViewModel, turning each emission into visibility, text and click
 * targets. Loading goes through setFirstLoad, with true on the initial load and false on
 * pull-to-refresh and on every resume after the first; an error coded "mine_pull_refresh" ends the
 * refresh spinner. The white-bar, payment and kong-gang emissions each drive their own card, and
 * all three also call updateLoanVisibility, which combines their latest values into one loan
 * entry. handleMineInfo and signContract pick the screen or dialog for the application and signing
 * flows from the server's answers.
 */
package com.renvarel.collect.business.mine

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ImageListAdapter
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.base.CommonWebActivity
import com.renvarel.collect.bean.ContractSignType
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.bean.CreditApplyBean
import com.renvarel.collect.bean.IsSignContract
import com.renvarel.collect.bean.UserMineInfoStBean
import com.renvarel.collect.business.mine.bill.KongGangBaoLiH5StActivity
import com.renvarel.collect.business.mine.bill.MineBillStActivity
import com.renvarel.collect.business.mine.contract.ContractStActivity
import com.renvarel.collect.business.mine.factoring.ApplyOpenWhiteBarFailStActivity
import com.renvarel.collect.business.mine.factoring.ApplyOpenWhiteBarSignStActivity
import com.renvarel.collect.business.mine.factoring.ApplyOpenWhiteBarStActivity
import com.renvarel.collect.business.mine.factoring.ApplyOpenWhiteBarStatusStActivity
import com.renvarel.collect.business.mine.factoring.h5.WhiteBarH5StActivity
import com.renvarel.collect.business.mine.invoice.InvoiceInformationStActivity
import com.renvarel.collect.business.mine.qualification.QualificationsStActivity
import com.renvarel.collect.business.mine.setting.SwitchStoresStActivity
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.dialog.CommonListDialog
import com.renvarel.collect.dialog.OpenAccountConfirmDialog
import com.renvarel.collect.dialog.ToMiniProgramDialog
import com.renvarel.collect.net.apiService
import com.renvarel.collect.net.resp.BaseResp
import app.api.EnvSwitcher
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.dialPhone
import com.renvarel.collect.utils.intOrMinusOne
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.isNullOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.utils.toBigDecimalOrZero
import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.MainViewModel
import com.renvarel.collect.viewmodel.MineViewModel
import com.renvarel.collect.viewmodel.setFirstLoad
import app.binding.MineStFragmentBinding
import java.math.BigDecimal

class MineStFragment : BaseFragment<MineStFragmentBinding>() {
    /**
     * mineViewModel supplies the service menu and runs the signing requests. mainViewModel holds
     * the screen data and is also handed to the base class in createBaseViewModel.
     */
    private val mineViewModel by lazy { getFragmentViewModel(MineViewModel::class.java) }
    private val mainViewModel by lazy { getFragmentViewModel(MainViewModel::class.java) }

    // 我的服务菜单，按位置跳转对应页面
    private val servicesAdapter by lazy {
        // Clicks are dispatched by position, so this mapping must keep the same order as
        // mineViewModel.menuItems, which initView submits. A position past 7 does nothing.
        ImageListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> QualificationsStActivity.start(requireContext())
                    1 -> ContractStActivity.start(requireContext())
                    // The bill page receives the chosen supplier id as text.
                    2 -> MineBillStActivity.start(requireContext(), UserSession.chosenSupplierId.toString())
                    3 -> InvoiceInformationStActivity.start(requireContext())
                    4 -> HistoryAccessStActivity.start(requireContext())
                    5 -> SupplierQualificationStActivity.start(requireContext())
                    6 -> OrderRewardStActivity.start(context)
                    7 -> HelpCenterStActivity.start(requireContext())
                }
            }
        }
    }

    /**
     * Lets onResume skip its reload the first time, since loadData already requests the initial
     * load with true.
     */
    private var isFirst = true

    /**
     * Holds the observers bound to the latest payment bean, so the next paymentInfo emission can
     * detach them before attaching new ones. Without this, every emission would add another pair
     * and stale beans would keep being delivered.
     */
    private var paymentSignObserver: Observer<List<ContractStBean>>? = null
    private var paymentInfoObserver: Observer<UserMineInfoStBean>? = null

    companion object {
        fun newInstance(): MineStFragment {
            return MineStFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineStFragmentBinding {
        return MineStFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun createBaseViewModel(): BaseViewModel {
        return mainViewModel
    }

    fun isRefreshEnabled(): Boolean {
        return true
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        mainViewModel.userInfo.observe(this) {
            binding.tvCurrentEnterprise.text = it.enterprise.orDash()
        }

        binding.refreshLayout.setEnableLoadMore(false)
        // The error observer at the end of initView closes the spinner when the error code is
        // "mine_pull_refresh".
        binding.refreshLayout.setOnRefreshListener {
            mainViewModel.setFirstLoad(false)
        }

        // These two labels are read once from UserSession.mineInfo when the view is built, not
        // observed, so later changes to the session do not reach them here.
        binding.tvUserName.text = UserSession.mineInfo?.userName.orDash()
        binding.tvEnterpriseName.text = UserSession.mineInfo?.enterprise.orDash()
        // The click listener is set again on each emission, so it dials the newest number. A null
        // or empty number hides the row and shows a toast if tapped.
        mainViewModel.customerPhone.observe(this) { customerPhone ->
            binding.llServerPhone.visibility = if (customerPhone.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvServerPhoneNumber.text = customerPhone.orDash()
            binding.rlServerPhoneNumber.setOnDebouncedClickListener {
                if (customerPhone.isNullOrEmpty()) {
                    ToastUtils.show("当前没有客服电话")
                } else {
                    activity?.let { dialPhone(it, customerPhone) }
                }
            }
        }
        // A null level clears the text and hides the tips view. An empty level hides it as well.
        mainViewModel.vipLevel.observe(this) {
            binding.tvTips.text = it ?: ""
            binding.tvTips.setVisibleOrGone(!it.isNullOrEmpty())
        }
        // A missing number shows a dash after the label, and a tap then shows a toast instead of
        // dialling.
        mainViewModel.complaintPhone.observe(this) { complaintPhone ->
            if (complaintPhone.isNullOrEmpty()) {
                binding.tvComplaintPhone.text = "投诉电话：-"
            } else {
                binding.tvComplaintPhone.text = "投诉电话：$complaintPhone"
            }
            binding.tvComplaintPhone.setOnDebouncedClickListener {
                if (complaintPhone.isNullOrEmpty()) {
                    ToastUtils.show("当前没有投诉电话")
                } else {
                    activity?.let { dialPhone(it, complaintPhone) }
                }
            }
        }
        binding.tvSetting.setOnDebouncedClickListener { view ->
            SettingStActivity.start(view.context, mainViewModel.customerInfo.value?.isFailedPage == true)
        }
        binding.rlJdBt.setOnDebouncedClickListener {
            // The click checks only for null. The observer below hides the row for both null and
            // empty values.
            val url = mainViewModel.contractSign.value
            if (url != null) {
                CommonWebActivity.launch(requireContext(), url, "")
            }
        }
        mainViewModel.contractSign.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.rlJdBt.visibility = View.GONE
            } else {
                binding.rlJdBt.visibility = View.VISIBLE
            }
        }

        binding.tvChooseStore.setOnDebouncedClickListener {
            SwitchStoresStActivity.start(requireContext())
        }
        binding.icOpenWhiteBar.setOnDebouncedClickListener {
            // The credit-apply result goes to MineInfoResultHandler, built with this fragment.
            baseViewModel.doRequest({ apiService.getCreditApplyInfo() }, callback = MineInfoResultHandler(this))
        }
        binding.icOpenKongGang.setOnDebouncedClickListener {
            // With the API stand-in set (collect.api.url), it serves the portal pages too.
            val host = System.getProperty("collect.api.url")?.let { it + "h5/kong-gang-portal#/" }
                ?: if (EnvSwitcher.INSTANCE.getEnvType() == 1) "https://pre.portal.example/#/" else "https://portal.example/#/"
            // A missing requestId becomes 0: requestId 37 gives
            // "konggangFactoring/userIntroduce?requestId=37", and none gives "requestId=0".
            val path = "konggangFactoring/userIntroduce?requestId=" +
                mainViewModel.customerInfo.value?.requestId.intOrZero()
            activity?.let { act ->
                KongGangBaoLiH5StActivity.start(act, host + path)
            }
        }
        // Each order shortcut opens the order manager with a tab index from 0 to 3.
        binding.llOrderAll.setOnClickListener { OrderManagerStActivity.start(requireContext(), 0) }
        binding.llOrderPending.setOnClickListener { OrderManagerStActivity.start(requireContext(), 1) }
        binding.llOrderShipped.setOnClickListener { OrderManagerStActivity.start(requireContext(), 2) }
        binding.llOrderDone.setOnClickListener { OrderManagerStActivity.start(requireContext(), 3) }

        binding.rvServices.adapter = servicesAdapter
        servicesAdapter.submitList(mineViewModel.menuItems)

        mainViewModel.messageCount.observe(this) {
            // A count of 0 or less hides the badge. For example, 5 shows "5" and 120 shows "99+".
            binding.tvMessageCount.visibility = if (it > 0) View.VISIBLE else View.GONE
            binding.tvMessageCount.text = if (it > 99) "99+" else it.toString()
        }
        mainViewModel.baoLiInfo.observe(this) { info ->
            getActivityViewModel(MainViewModel::class.java)?.baoLiInfo?.value = info
            // 未返回白名单标识时按白名单用户处理
            if (info != null && info.whiteUser != false) {
                // In the normal state the factoring card stays hidden, and the open button also
                // hides for a special type. Any other state hides the button and fills the card
                // instead.
                if (info.isNormal()) {
                    binding.icOpenWhiteBar.visibility = if (info.isSpecialType()) View.GONE else View.VISIBLE
                    binding.ilFactoring.root.visibility = View.GONE
                } else {
                    binding.icOpenWhiteBar.visibility = View.GONE
                    binding.ilFactoring.tvTitle.text = "示例金融"
                    binding.ilFactoring.tvAvailableQuota.text = info.availableQuota
                    binding.ilFactoring.tvRepaymentAmount.text = info.recentlyWaitingAmount
                    // The hint shows only when the waiting amount is above zero. For example,
                    // "120.50" shows it, while "0" or a missing amount hides it.
                    binding.ilFactoring.tvRepaymentHint.visibility =
                        if (info.recentlyWaitingAmount.toBigDecimalOrZero() > BigDecimal.ZERO) View.VISIBLE else View.GONE
                    binding.ilFactoring.root.visibility = View.VISIBLE
                }
                updateLoanVisibility()
            } else {
                // A null info or a whiteUser of false hides both the open button and the card.
                binding.icOpenWhiteBar.visibility = View.GONE
                binding.ilFactoring.root.visibility = View.GONE
                updateLoanVisibility()
            }
        }
        binding.ilFactoring.rlAvailable.setOnDebouncedClickListener { view ->
            baseViewModel.doRequest({ apiService.getWhiteBarUrl() }, callback = CartStatusZeroResultHandler(view))
        }
        binding.ilFactoring.rlRepayment.setOnDebouncedClickListener { view ->
            if (mainViewModel.baoLiInfo.value?.recentlyWaitingAmount.toBigDecimalOrZero() > BigDecimal.ZERO) {
                baseViewModel.doRequest({ apiService.getRepaymentUrl() }, callback = CartStatusOneResultHandler(view))
            }
        }

        mainViewModel.customerInfo.observe(this) { info ->
            binding.icOpenKongGang.setVisibleOrGone(info != null && info.isPageInProgress)
            if (info != null && info.isFailedPage) {
                // Only a failed page fetches the credit, which fills and shows the card. The loan
                // entry depends on isFailedPage, not on the credit, and is refreshed again once the
                // request returns.
                mainViewModel.doRequest({ apiService.getKongGangCredit() }, false, SettlementInfoHandler(this))
            } else {
                // No credit request runs on this path, so the card is hidden and the loan entry is
                // refreshed right away.
                binding.ilKongGang.root.setVisibleOrGone(false)
                updateLoanVisibility()
            }
        }
        binding.ilKongGang.llCredit.setOnDebouncedClickListener { view ->
            MineBillStActivity.start(view.context, mainViewModel.customerInfo.value?.businessId.intOrZero().toString())
        }

        mainViewModel.paymentInfo.observe(this) { bean ->
            updateLoanVisibility()
            binding.llCredit.visibility = if (bean?.show == true) View.VISIBLE else View.GONE
            binding.rlOtherSupplier.visibility = if (bean?.elseBusiness == true) View.VISIBLE else View.GONE
            // The listener is set again on each emission to capture this bean. The dialog opens
            // only when elsePayment is non-null, and it uses full height above four items: five
            // items give full height, four do not.
            binding.rlOtherSupplier.setOnDebouncedClickListener {
                val elsePayment = bean?.elsePayment
                if (elsePayment != null) {
                    CommonListDialog(
                        requireActivity(),
                        "其他账期",
                        itemLayoutRes = R.layout.item_loan_payment2,
                        list = elsePayment,
                        fullHeight = elsePayment.size > 4,
                        callback = OpenBillItemBinder(this)
                    ).show()
                }
            }

            // The contract list and user info observers below get this bean; signing acts only
            // while it has toBeSigned set.
            if (bean?.toBeSigned == true) {
                binding.tvToBeSigned.visibility = View.VISIBLE
                binding.tvToBeSigned.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_blue_stroke_1dp_4_sign)
            } else {
                binding.tvToBeSigned.visibility = View.GONE
            }
            // Detaches the previous pair before building new handlers for this bean, so exactly
            // one pair stays registered.
            paymentSignObserver?.let { mainViewModel.contracts.removeObserver(it) }
            paymentInfoObserver?.let { mainViewModel.userInfo.removeObserver(it) }
            paymentSignObserver = Observer(PaymentSignBinder(this, bean))
            paymentInfoObserver = Observer(PaymentInfoHandler(this, bean))
            mainViewModel.contracts.observe(this, paymentSignObserver!!)
            mainViewModel.userInfo.observe(this, paymentInfoObserver!!)

            val openPayment = bean?.openPayment
            if (openPayment != null) {
                binding.tvAvailableCredit.text = openPayment.availableCredit
                // The to-be-paid row hides for a null value, an empty value or the text "0".
                binding.llToBePaid.visibility =
                    if (openPayment.toBePaid.isNullOrEmpty() || openPayment.toBePaid.equals("0")) View.GONE else View.VISIBLE
                binding.tvToBePaid.text = openPayment.toBePaid
                binding.llCredit.setOnDebouncedClickListener {
                    // A missing businessId is passed as an empty string.
                    MineBillStActivity.start(requireContext(), openPayment.businessId ?: "")
                }
            }
        }

        mainViewModel.error.observe(this) {
            // Only this code ends the spinner; other errors leave the refresh state alone.
            if (it.code == "mine_pull_refresh") {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    // 根据开通申请进度跳转到对应页面
    fun handleMineInfo(info: CreditApplyBean?) {
        // Nothing happens for a null info or a detached fragment. A null or zero requestId opens
        // the confirm dialog, and a step below 4 (missing counts as 0) reopens the form. From step
        // 4 on, incomingStatus picks the page: for example, step 5 with status 4 opens the fail
        // page. A status outside 0 to 6 does nothing.
        info?.let { bean ->
            activity?.let { act ->
                if (bean.requestId.isNullOrZero()) {
                    OpenAccountConfirmDialog(act, OpenWhiteBarAction(act)).show()
                } else if (bean.step.intOrZero() < 4) {
                    ApplyOpenWhiteBarStActivity.start(act, bean.requestId)
                } else {
                    when (bean.incomingStatus) {
                        // Status 0 opens the H5 flow for the session's user with the
                        // application's sign URL.
                        0 -> WhiteBarH5StActivity.start(act, UserSession.getMineIdValue(), bean.requestId, bean.signUrl)
                        // Statuses 1, 2, 3 and 6 all open the same status page.
                        1, 2, 3 -> ApplyOpenWhiteBarStatusStActivity.start(act, intOrMinusOne(bean.requestId))
                        4 -> ApplyOpenWhiteBarFailStActivity.start(act, intOrMinusOne(bean.requestId))
                        5 -> ApplyOpenWhiteBarSignStActivity.start(act, intOrMinusOne(bean.requestId))
                        6 -> ApplyOpenWhiteBarStatusStActivity.start(act, intOrMinusOne(bean.requestId))
                    }
                }
            }
        }
    }

    // 任一额度可展示时显示借款入口
    fun updateLoanVisibility() {
        // Reads the latest value of all three sources. The paymentInfo, baoLiInfo and customerInfo
        // observers each call this, so the entry reflects whichever arrived last.
        val payment = mainViewModel.paymentInfo.value
        val walletInfo = mainViewModel.baoLiInfo.value
        val userInfo = mainViewModel.customerInfo.value
        // showWhiteBar matches the baoLiInfo observer's card condition: the state is non-normal
        // and whiteUser is not false. For example, normal bao-li info, payment.show false and
        // elseBusiness true still show the entry, through showPayment.
        val showWhiteBar = walletInfo != null && !walletInfo.isNormal() && walletInfo.whiteUser != false
        val showPayment = payment?.show == true || payment?.elseBusiness == true
        val showKongGang = userInfo != null && userInfo.isFailedPage
        binding.rlLoan.setVisibleOrGone(showWhiteBar || showPayment || showKongGang)
    }

    private fun showToMiniDialog(contractNumber: String) {
        // The dialog is skipped when the fragment has no activity.
        activity?.let { act ->
            ToMiniProgramDialog(act, MiniProgramLauncher(contractNumber)).show()
        }
    }

    // 先校验是否需要签署，再校验认证状态
    fun signContract(item: ContractStBean?) {
        // The condition returns true only when the check succeeds and the returned code is not 0.
        // If the code is 0, the mini-program dialog opens and the result is false. A failed check
        // shows its message and also yields false. The final lambda handles the getAuthInfo
        // response.
        mineViewModel.doRequest2Orderly(
            { apiService.checkSignContract() },
            { apiService.getAuthInfo() },
            condition = { resp: BaseResp<IsSignContract> ->
                val needSign = resp.content?.code == 0
                if (resp.isSuccess) {
                    if (needSign) {
                        // A missing item passes an empty contract number.
                        showToMiniDialog(item?.contractNumber ?: "")
                    }
                } else {
                    ToastUtils.show(resp.message)
                }
                resp.isSuccess && !needSign
            }
        ) { resp: BaseResp<ContractSignType> ->
            if (resp.isSuccess) {
                // A missing sign type goes to the company auth like any value other than 2.
                if (resp.content?.isValueTwo() == true) {
                    showToMiniDialog(item?.contractNumber ?: "")
                } else {
                    // Coming back from the auth page resumes this page, which reloads it.
                    mineViewModel.getCompanyAuthUrl(SignContractResultHandler(this))
                }
            } else {
                ToastUtils.show(resp.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume after the first reloads with false, so returning from another screen
        // refreshes the data.
        if (!isFirst) {
            mainViewModel.setFirstLoad(false)
        }
        isFirst = false
    }

    /**
     * Gives callers outside the fragment access to its view binding.
     */
    fun bindingOf() = binding

    override fun loadData() {
        // The first load passes true, while pull refresh and resume pass false.
        mainViewModel.setFirstLoad(true)
    }

}
