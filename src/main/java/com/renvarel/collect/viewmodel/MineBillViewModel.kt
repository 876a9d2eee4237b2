/*
 * Backs a bill screen with two paged lists and an unpaid amount, exposed as LiveData. Each loader
 * sends one ApiRepository call through doRequest. In the callback, a successful response is posted
 * to that loader's LiveData, and any other response shows its message as a toast. The page and
 * filter come from the caller on every call.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.bean.BillRequest
import com.renvarel.collect.bean.OrderBean
import com.renvarel.collect.bean.OrderReq
import com.renvarel.collect.bean.ReconciliationBill
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.getStringById

class MineBillViewModel : BaseViewModel() {

    /** 未代付金额 */
    val unPaymentAmount = MutableLiveData<String>()

    /** 结算数据 */
    val paymentResult = MutableLiveData<BaseResp<ListResp<ReconciliationBill>>>()

    /** 订单流水数据 */
    val billingDetailsResult = MutableLiveData<BaseResp<ListResp<OrderBean>>>()

    // --- 筛选条件 ---
    var paymentFilter = BillRequest()
    /**
     * The supplier id is read once, when the view model is built. A later change of the chosen
     * supplier only takes effect if orderReq is replaced.
     */
    var orderReq: OrderReq = OrderReq().apply {
        // 默认绑定当前选中的供应商
        businessId = UserSession.chosenSupplierId.toString()
    }

    // --- UI 状态 ---
    val tabTitles: List<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>(
        null to getStringById(R.string.pay_payment),
        null to getStringById(R.string.pay_bill)
    )

    val paymentLoading = MutableLiveData(false)
    val billingLoading = MutableLiveData(false)

    /** 加载结算数据 */
    fun getPayment(page: Int, filter: BillRequest) {
        // A failed response raises its toast in the callback.
        doRequest(
            net = { ApiRepository.queryContractRecords(page, filter) },
        ) { resp ->
            if (resp.isSuccess()) {
                // postValue can run off the main thread. If two pages arrive before the main
                // thread dispatches, observers see only the later one.
                paymentResult.postValue(resp)
            } else {
                ToastUtils.showTextToast(resp.message)
            }
        }
    }

    /** 加载未代付金额 */
    fun queryUnPayment() {
        // On success the response content becomes the unpaid amount string.
        doRequest(
            net = { ApiRepository.getSessionKey() },
        ) { resp ->
            if (resp.isSuccess()) {
                // 无数据则不更新
                resp.content?.let { unPaymentAmount.postValue(it) }
            } else {
                ToastUtils.showTextToast(resp.message)
            }
        }
    }

    /** 加载订单流水数据 */
    fun selectBillingDetails(page: Int, filter: OrderReq) {
        // The filter argument is sent as given. The orderReq field is not read here, so callers
        // pass it in when it should apply.
        doRequest(
            net = { ApiRepository.queryOrderList(page, filter) },
        ) { resp ->
            if (resp.isSuccess()) {
                billingDetailsResult.postValue(resp)
            } else {
                ToastUtils.showTextToast(resp.message)
            }
        }
    }
}
