/*
 * Loads the Mine tab's data by starting ten requests at once on the IO dispatcher, waiting for all
 * of them, then publishing each result into the view model's LiveData fields. setFirstLoad
 * launches loadMineInfo in viewModelScope, and the loading flag decides whether a show and hide
 * loading event bracket the work or a pull-refresh event is sent at the end. The code also reads
 * the chosen supplier id from UserSession for the contract request and writes mineInfo back to it.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import androidx.lifecycle.viewModelScope
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Loads the Mine tab; only the first load shows the loading dialog. */
fun MainViewModel.setFirstLoad(loading: Boolean) {
    viewModelScope.launch { loadMineInfo(loading) }
}

internal suspend fun MainViewModel.loadMineInfo(loading: Boolean) = coroutineScope {
    try {
        if (loading) {
            this@loadMineInfo.loading.value = SingleHandleEvent("show_loading")
        }
        // Keeps the receiver so the helpers that take the view model as an argument can get it
        // inside the async lambdas.
        val model = this@loadMineInfo
        // All ten calls run at the same time, so the total wait is set by the slowest one.
        val userInfoClientDeferred = async(Dispatchers.IO) { requestUserInfoClient() }
        val userInfoReqDeferred = async(Dispatchers.IO) { requestUserInfo() }
        val jdBtDeferred = async(Dispatchers.IO) { jdBtReq(model) }
        val openPaymentReqDeferred = async(Dispatchers.IO) { openPaymentReq(model) }
        val baoLiInfoReqDeferred = async(Dispatchers.IO) { wrapperNet { fetchBaoLiWhiteBarInfo() } }
        val contractSignDeferred = async(Dispatchers.IO) { wrapperNet { ApiRepository.getContractSignInfo(UserSession.chosenSupplierId.toString()) } }
        val orderCountReqDeferred = async(Dispatchers.IO) { requestOrderCount() }
        val customerPhoneDeferred = async(Dispatchers.IO) { customerPhoneReq(model) }
        val kongGangReqDeferred = async(Dispatchers.IO) { kongGangReq(model) }
        val hotlineTip = async(Dispatchers.IO) { hotlineTipReq(model) }

        // No LiveData is updated until every await has returned. If any await throws, the catch
        // runs and none of the results from this round are published.
        val userInfoClientResp = userInfoClientDeferred.await()
        val jdBtResp = jdBtDeferred.await()
        val userInfoReq = userInfoReqDeferred.await()
        val openPaymentReq = openPaymentReqDeferred.await()
        val baoLiInfoReq = baoLiInfoReqDeferred.await()
        val contractSignReq = contractSignDeferred.await()
        val orderCountReq = orderCountReqDeferred.await()
        val customerPhoneReq = customerPhoneDeferred.await()
        val kongGangReq = kongGangReqDeferred.await()
        val hotlineTipResp = hotlineTip.await()

        // Only some results are checked with isSuccess. paymentInfo, baoLiInfo, contracts,
        // messageCount, vipLevel and customerInfo rely only on their content and may receive null.
        if (userInfoClientResp.isSuccess()) {
            userInfoClientResp.content?.run {
                walletInfo.postValue(this)
            }
        }
        if (jdBtResp.isSuccess()){
            contractSign.postValue(jdBtResp.content)
        }
        if (userInfoReq.isSuccess()) {
            userName.postValue(userInfoReq.content?.hotline) //设置手机号
            UserSession.mineInfo = userInfoReq.content
            userInfoReq.content?.run {
                this@loadMineInfo.userInfo.postValue(this)
            }
        }
        paymentInfo.postValue(openPaymentReq.content)
        // The typeName from the client response must be copied onto the content before baoLiInfo
        // is set on the next line, so observers see the merged object.
        baoLiInfoReq.content?.run {
            this.typeName = userInfoClientResp.content?.typeName
        }
        // Setting value directly works here because viewModelScope resumes on the main dispatcher
        // after the awaits.
        baoLiInfo.value = baoLiInfoReq.content
        contractSignReq.content?.run {
            contracts.postValue(this)
        }
        messageCount.postValue(orderCountReq.content?.total.intOrZero())
        var servicePhone = ""  //客服电话
        var complaintPhone = ""     //投诉电话
        // Type 0 fills the service phone and type 1 the complaint phone. A later item of the same
        // type overrides an earlier one, and empty mobiles are ignored. If none match, empty
        // strings are posted.
        if (customerPhoneReq.isSuccess() && customerPhoneReq.content != null){
            customerPhoneReq.content?.forEach { item ->
                when {
                    item.type == 0 && !item.mobile.isNullOrEmpty() -> {
                        servicePhone = item.mobile
                    }

                    item.type == 1 && !item.mobile.isNullOrEmpty() -> {
                        complaintPhone = item.mobile
                    }
                }
            }
        }
        customerPhone.postValue(servicePhone)
        vipLevel.value = hotlineTipResp.content?:""
        this@loadMineInfo.complaintPhone.postValue(complaintPhone)
        customerInfo.value = kongGangReq.content

    } catch (t: Exception) {
        t.printStackTrace()
    }
    // This runs after the try whether it finished or caught an exception, so the loading dialog is
    // still hidden when a request fails.
    if (loading) {
        this@loadMineInfo.loading.value = SingleHandleEvent("hide_loading")
    } else {
        error.value = MultipleHandleEvent("mine_pull_refresh")
    }

}
