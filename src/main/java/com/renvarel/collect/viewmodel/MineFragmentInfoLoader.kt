package com.renvarel.collect.viewmodel

import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * All ten requests start at once on the IO dispatcher. Every await comes before the first update,
 * so one failed request skips all the updates below.
 */
internal suspend fun MainViewModel.loadMineFragmentInfo(loading: Boolean) = coroutineScope {
    try {
        if (loading) {
            this@loadMineFragmentInfo.loading.value = SingleHandleEvent("show_loading")
        }
        val userInfoClientDeferred = async(Dispatchers.IO) { userInfoClientReq() }
        val userInfoReqDeferred = async(Dispatchers.IO) { userInfoReq() }
        val jdBtDeferred = async(Dispatchers.IO) { jdBtReq() }
        val openPaymentReqDeferred = async(Dispatchers.IO) { openPaymentReq() }
        val baoLiInfoReqDeferred = async(Dispatchers.IO) { baoLiInfoReq() }
        val contractSignDeferred = async(Dispatchers.IO) { contractSignReq() }
        val orderCountReqDeferred = async(Dispatchers.IO) { orderCountReq() }
        val customerPhoneDeferred = async(Dispatchers.IO) { customerPhoneReq() }
        val kongGangReqDeferred = async(Dispatchers.IO) { kongGangReq() }
        val hotlineTip = async(Dispatchers.IO) { hotlineTipReq() }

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

        if (userInfoClientResp.isSuccess()) {
            userInfoClientResp.content?.run {
                walletInfo.postValue(this)
            }
        }
        if (jdBtResp.isSuccess()){
            customerPhone.postValue(jdBtResp.content)
        }
        // The phone number and the session's mine info are set whenever the call succeeds, even
        // with null content.
        if (userInfoReq.isSuccess()) {
            userName.postValue(userInfoReq.content?.hotline) //设置手机号
            UserSession.instance.setMineInfo(userInfoReq.content)
            userInfoReq.content?.run {
                this@loadMineFragmentInfo.userInfo.postValue(this)
            }
        }
        // Posted without a success check, so a failed call can publish null.
        paymentInfo.postValue(openPaymentReq.content)
        // typeName comes from the client user-info response, so the two calls' results are merged
        // here.
        baoLiInfoReq.content?.run {
            this.typeName = userInfoClientResp.content?.typeName
        }
        baoLiInfo.value = baoLiInfoReq.content
        contractSignReq.content?.run {
            contracts.postValue(this)
        }
        messageCount.postValue(orderCountReq.content?.total.intOrZero())
        var contractSign = ""  //开港商户ID
        var avatarUrl = ""     //头像
        // Type 0 fills the merchant ID and type 1 the avatar. A later item of the same type
        // overrides an earlier one, and empty mobiles are ignored. If none match, empty strings
        // are posted.
        if (customerPhoneReq.isSuccess() && customerPhoneReq.content != null){
            customerPhoneReq.content?.forEach { item ->
                when {
                    item.type == 0 && !item.mobile.isNullOrEmpty() -> {
                        contractSign = item.mobile
                    }

                    item.type == 1 && !item.mobile.isNullOrEmpty() -> {
                        avatarUrl = item.mobile
                    }
                }
            }
        }
        this@loadMineFragmentInfo.contractSign.postValue(contractSign)
        vipLevel.value = hotlineTipResp.content?:""
        this@loadMineFragmentInfo.avatarUrl.postValue(avatarUrl)
        customerInfo.value = kongGangReq.content

    } catch (t: Exception) {
        t.printStackTrace()
    }
    // Runs after success and after a caught failure alike, so the spinner or pull-refresh always
    // ends.
    if (loading) {
        this@loadMineFragmentInfo.loading.value = SingleHandleEvent("hide_loading")
    } else {
        error.value = MultipleHandleEvent("mine_pull_refresh")
    }

}
