/*
 * Applies the user's profile data and an optional payment configuration to MineStFragment's
 * binding. The Ping An card shows credit figures and a repay entry. The payment entry and the
 * open-settlement banner depend on paymentBean; when paymentBean is null, both are hidden. Tapping
 * the banner runs two requests through the fragment's view model and shows a customer service
 * dialog with the returned phone number.
 */
package com.renvarel.collect.business.mine

import android.view.View
import app.api.ApiRepository
import com.renvarel.collect.bean.PaymentStBean
import com.renvarel.collect.bean.UserMineInfoStBean
import com.renvarel.collect.dialog.CustomerServiceDialog
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setVisibleOrGone

/**
 * 根据用户信息和支付配置刷新平安白条及开通结算入口
 */
class PaymentInfoHandler(
    private val fragment: MineStFragment,
    private val paymentBean: PaymentStBean?
) : Function1<UserMineInfoStBean, Unit> {

    override fun invoke(info: UserMineInfoStBean) {
        // A null applyStatus gives false here, so the card stays hidden.
        val isSignedSuccess = info.applyStatus.equals("SIGNED_CONT_SUCCESS")
        // The card needs both a SIGNED_CONT_SUCCESS applyStatus and an empowerStatus of exactly
        // "1".
        fragment.binding.ilPingAn.root.visibility =
            if (isSignedSuccess && info.empowerStatus.equals("1")) View.VISIBLE else View.GONE

        // 控制支付入口显示
        if (paymentBean?.elseBusiness == true) {
            // 展示支付入口
            fragment.binding.paymentEntry.visibility = View.VISIBLE
        } else if (paymentBean?.show == true) {
            // Either elseBusiness or show being true makes the entry visible; both null or false
            // hide it.
            fragment.binding.paymentEntry.visibility = View.VISIBLE
        } else {
            fragment.binding.paymentEntry.visibility = View.GONE
        }
        // 设置开通结算入口
        fragment.binding.ivOpenSettlement.apply {
            // The banner is hidden when the URL is null or empty, but loadImage is still called
            // with that value.
            setVisibleOrGone(!paymentBean?.iovAdvPicUrl.isNullOrEmpty())
            ImgLoadUtil.loadImage(paymentBean?.iovAdvPicUrl, this)
            setDebouncedClick {
                onOpenSettlementClick(fragment, it)
            }
        }
        fragment.binding.ilPingAn.title.text = "平安白条"
        fragment.binding.ilPingAn.availableCredit.text = info.availableCredit

        // 配置还款入口
        if (!info.repayCredit.isNullOrEmpty() && !info.repayCredit.equals("0")) {
            // Only the literal string "0" counts as nothing to repay. A value such as "0.00" still
            // shows the repay container.
            fragment.binding.ilPingAn.repayContainer.visibility = View.VISIBLE
            // The repay tap handler is set on the whole card root, not only on the repay
            // container.
            fragment.binding.ilPingAn.root.setDebouncedClick { onRepayClick(it) }
        } else {
            fragment.binding.ilPingAn.repayContainer.visibility = View.GONE
        }
        fragment.binding.ilPingAn.repayCredit.text = info.repayCredit
    }

    /**
     * 同时请求客服信息和上报，成功后弹出客服电话弹窗
     */
    private fun onOpenSettlementClick(fragment: MineStFragment, view: View) {
        // Both calls go to doRequest2 together. Only the first response, the customer service
        // info, decides between the dialog and the toast. A null content or mobile gives the
        // dialog an empty number.
        fragment.baseViewModel.doRequest2(
            { ApiRepository.getCustomerServiceInfo() },
            { ApiRepository.submitAction(2) }
        ) { resp1, _ ->
            if (resp1.isSuccess()) {
                fragment.activity?.let {
                    CustomerServiceDialog(it, resp1.content?.mobile ?: "").show()
                }
            } else {
                ToastUtils.show(resp1.message)
            }
        }
    }

    private fun onRepayClick(view: View) {
        ToastUtils.show("请前往百安达APP进行还款")
    }
}
