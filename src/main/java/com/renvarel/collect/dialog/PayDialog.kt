package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.api.ApiRepository
import app.binding.DialogPayV2Binding
import com.renvarel.collect.adapter.CreditLineMultiAdapter
import com.renvarel.collect.bean.PayStatus
import com.renvarel.collect.bean.PaymentMethodItemBean
import com.renvarel.collect.business.order.PaySuccessStActivity
import com.renvarel.collect.business.pay.PayStActivity
import com.renvarel.collect.business.pay.ScanPayStActivity
import com.renvarel.collect.business.pay.SubstitutePayStActivity
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists the payment methods the server offers for an order group (orderType 0) or a bill (the
 * other order types) and starts the chosen one. onResult gets the PayStatus code: 1 paid, 0 sent
 * but not confirmed, 2 not paid.
 */
class PayDialog(
    val activity: Activity,
    val viewModel: BaseViewModel,
    val orderGroupId: String,
    val businessId: Int,
    val amount: Double,
    val orderType: Int = 0,
    val reconciliationId: String = "",
    val repay: Boolean = false,
    val onResult: (Int) -> Unit,
) : BaseDialog<DialogPayV2Binding>(activity) {

    companion object {
        /** Repayments and bill payments, which PayStActivity pays through the repayment channels. */
        fun isDialogOrderType(orderType: Int) = orderType in arrayOf(40, 70, 71, 90, 110, 120, 121)
    }

    private val otherAdapter by lazy { PayDialogV2Adapter1(this)() }
    private val creditAdapter by lazy { PayDialogV2Adapter2(this)() }

    override fun createBinding() = DialogPayV2Binding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvAmount.text = PriceFormatter.adaptMoney2(amount.toString())
        binding.rvCredit.adapter = creditAdapter
        binding.rvOther.adapter = otherAdapter
        viewModel.doRequest({ loadData() }, callback = PayDialogV2LoadData2(this))
    }

    /** Credit payments (white bars) go to the upper list, the others below. */
    fun showMethods(list: List<PaymentMethodItemBean>?) {
        val credit = list.orEmpty().filter { it.payType == 50 || it.payType == 90 }
        creditAdapter.submitList(credit)
        otherAdapter.submitList(list.orEmpty() - credit.toSet())
        binding.rvCredit.visibility = if (credit.isEmpty()) View.GONE else View.VISIBLE
    }

    /** A method that asks for the payment password is paid here; the others open their payment screen. */
    fun pay(bean: PaymentMethodItemBean?) {
        val type = bean?.payType.intOrZero()
        when {
            bean?.needPassword == 1 -> payWithPassword(type)
            type == 11 || type == 81 -> ScanPayStActivity.start(activity, orderGroupId, type, amount, orderType, reconciliationId)
            type == 60 -> SubstitutePayStActivity.start(activity, bean?.pictureUrl.orEmpty())
            else -> PayStActivity.start(activity, orderGroupId, orderType, type, amount, reconciliationId)
        }
    }

    private fun payWithPassword(type: Int) {
        var pwdDialog: InputKongGangPwdDialog? = null
        pwdDialog = InputKongGangPwdDialog(activity, amount.toString()) { pwd ->
            viewModel.doRequest({ ApiRepository.createPayment(orderGroupId, UserSession.getMineIdValue(), amount, type, pwd) }) {
                if (it.isSuccess()) {
                    pwdDialog?.dismiss()
                    PaySuccessStActivity.start(activity)
                    onPayStatus(PayStatus(1, orderGroupId))
                } else {
                    pwdDialog?.showErrorTip(it.message)
                    pwdDialog?.clearInput()
                }
            }
        }
        pwdDialog.show()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    /** The outcome PayStActivity reports for this order group. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayStatus(status: PayStatus) {
        if (status.orderGroupId != orderGroupId) return
        dismiss()
        onResult(status.status)
    }
}
