/*
 * Holds the main screen's account state as LiveData and fills it from network calls. Each load
 * method sends several ApiRepository requests together, either with async/await on the IO
 * dispatcher or through the base class's doRequest2/doRequest3 helpers, and writes the results
 * into the matching LiveData once all responses are back. loadUserInfo also stores the profile in
 * UserSession and raises an event carrying the profile response code.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.renvarel.collect.bean.BaoLiWhiteBarInfo
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.bean.CreditApplyBean
import com.renvarel.collect.bean.PaymentStBean
import com.renvarel.collect.bean.KongGangRepaymentTipStBean
import com.renvarel.collect.bean.UserInfoClientStBean
import com.renvarel.collect.bean.UserMineInfoStBean
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    // 是否显示头部横幅状态标记
    var showBanner = false

    // 底部导航栏选中索引
    var selectedTab = 0

    // 用户信息实体
    val userName = MutableLiveData<String>()
    var userInfo = MutableLiveData<UserMineInfoStBean>()

    // 可用额度信息
    val baoLiInfo = MutableLiveData<BaoLiWhiteBarInfo>()

    // 还款提示
    val whiteBarInfo = MutableLiveData<KongGangRepaymentTipStBean>()

    // 实名认证实体
    val customerInfo = MutableLiveData<CreditApplyBean>()

    // 钱包信息实体
    val walletInfo = MutableLiveData<UserInfoClientStBean>()

    // 支付账户实体
    val paymentInfo = MutableLiveData<PaymentStBean>()

    // 签约信息实体
    val contracts = MutableLiveData<List<ContractStBean>>()

    // 消息数量
    val messageCount = MutableLiveData<Int>()
    // 客服电话
    val customerPhone = MutableLiveData<String>()
    // 投诉电话
    val complaintPhone = MutableLiveData<String>()

    var contractSign= MutableLiveData<String>()
    // 会员等级
    val vipLevel = MutableLiveData<String>()

    // 用户头像URL
    var avatarUrl = MutableLiveData<String>()

    // 首次加载标记
    var isFirstLoad = true

    fun loadMineFragmentInfo(isDirect: Boolean) {
        // The three requests start at the same time and are awaited in order, so nothing is posted
        // until all three finish; postValue is used because this coroutine runs on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // 并发请求额度、签约和客服电话信息
            val baoLiInfoReq = async { wrapperNet { ApiRepository.getUserCartTotal() } }
            val contractSignReq = async {
                wrapperNet { ApiRepository.getContractSignInfo(UserSession.getMineIdValue().toString()) }
            }
            val customerPhoneReq = async {
                wrapperNet { ApiRepository.getCustomerPhone(UserSession.getMineIdValue().toString()) }
            }
            val baoLiResp = baoLiInfoReq.await()
            val contractSignResp = contractSignReq.await()
            val customerPhoneResp = customerPhoneReq.await()
            // Takes the last entry with type 0 and a non-empty mobile, e.g. [type 0 "A", type 1
            // "B", type 0 ""] gives "A"; a null list or no match posts an empty string.
            customerPhone.postValue(customerPhoneResp.content?.lastOrNull { it.type == 0 && !it.mobile.isNullOrEmpty() }?.mobile.orEmpty())
            baoLiInfo.postValue(baoLiResp.content)
            contracts.postValue(contractSignResp.content)
        }
    }

    fun loadUserInfo() {
        doRequest3(
            net1 = { ApiRepository.fetchUserMineInfo() },
            net2 = { ApiRepository.fetchBaoLiInfo() },
            net3 = { ApiRepository.fetchRepaymentTip() },
        ) { resp1, resp2, resp3 ->
            if (resp1.isSuccess()) {
                // userName receives the profile's hotline field.
                userName.postValue(resp1.content?.hotline)
                UserSession.mineInfo=resp1.content
                resp1.content?.let { userInfo.postValue(it) }
            }
            // These two are set even when the profile request failed, so null content can be
            // written here.
            whiteBarInfo.value=resp3.content
            baoLiInfo.value=resp2.content
            // Sent after every load, successful or not, tagged with resp1.code so observers can
            // tell the outcome.
            error.value = MultipleHandleEvent("get_user_info_back", tag = resp1.code)
        }
    }

    /**
     * Writes the same whiteBarInfo and baoLiInfo as loadUserInfo, so whichever load finishes last
     * decides what observers see.
     */
    fun loadBaoLiWhiteBarInfo() {
        doRequest2(
            net1 = { ApiRepository.getUserCartTotal() },
            net2 = { ApiRepository.getCompanyProfile() },
            false,
        ) { resp1, resp2 ->
            whiteBarInfo.value=resp2.content
            baoLiInfo.value=resp1.content
        }
    }
}
