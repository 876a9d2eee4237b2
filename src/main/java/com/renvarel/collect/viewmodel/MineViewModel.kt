/*
 * Backs an account screen: it holds a fixed menu list and runs requests through ApiRepository with
 * doRequest from BaseViewModel. Most handlers forward the response content on success and show the
 * server message as a toast on failure. Results reach the screen through caller callbacks or
 * through the LiveData fields userList, accountSecurity and resultState. changeUserAndSupplier
 * alone chains two requests through doRequest2Orderly and reports its progress as codes 1 to 4 in
 * resultState.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.bean.AccountStBean
import com.renvarel.collect.bean.IsSignContract
import com.renvarel.collect.bean.MineServicesStBean
import com.renvarel.collect.bean.StoreStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.intOrZero

class MineViewModel() : BaseViewModel() {

    /**
     * Each entry pairs a drawable with a label; only the logoff label comes from a string
     * resource, and the others are fixed literals.
     */
    var menuItems = arrayListOf(
        MineServicesStBean(R.drawable.ic_collect_my_quality, "我的资质"),
        MineServicesStBean(R.drawable.ic_collect_my_contract, "我的合同"),
        MineServicesStBean(R.drawable.icon_collect_repayment, "我的还款"),
        MineServicesStBean(R.drawable.ic_collect_my_invoice, "开票信息"),
        MineServicesStBean(R.drawable.ic_collec_my_history, "历史访问"),
        MineServicesStBean(R.drawable.ic_collect_supplier_quality, "供应商资质"),
        MineServicesStBean(R.drawable.ic_collect_logoff, getStringById(R.string.logoff)),
        MineServicesStBean(R.drawable.ic_mine_help, "帮助中心")
    )

    fun getCompanyAuthUrl(callback: (IsSignContract) -> Unit) {
        doRequest({
            ApiRepository.getBusinessInfo()
        }) { it: BaseResp<IsSignContract> ->
            if (it.isSuccess) {
                // A successful response with null content is dropped silently, so the callback
                // never runs and no toast is shown.
                it.content?.let {
                    callback.invoke(it)
                }
            } else ToastUtils.showTextToast(it.message)
        }
    }

    var userList = MutableLiveData<List<StoreStBean>>()

    fun selectUserList(name: String) {
        doRequest({
            ApiRepository.queryStoreByCode(name)
        }) { it: BaseResp<List<StoreStBean>> ->
            if (it.isSuccess) {
                it.content?.let {
                    // postValue can be called from any thread and delivers on the main thread; a
                    // null list on success leaves the previous value in place.
                    userList.postValue(it)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    fun sendSmsCode(
        phoneNumber: String,
        type: Int,
        callback: () -> Unit
    ) {
        doRequest({
            ApiRepository.changeUserStatus(
                phoneNumber,
                type
            )
        }) { it: BaseResp<Boolean> ->
            if (it.isSuccess) {
                callback.invoke()
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    fun verifySmsCode(
        phoneNumber: String,
        code: String,
        type: Int,
        callback: () -> Unit
    ) {
        doRequest({
            ApiRepository.checkUserCode(
                phoneNumber,
                code,
                type
            )
        }) { it: BaseResp<Boolean> ->
            if (it.isSuccess) {
                callback.invoke()
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    //修改密码
    fun changePassword(username: String, password: String, confirmPassword: String) {
        doRequest(
            {
                ApiRepository.resetAccountPassword(
                    UserSession.accountInfo?.id.intOrZero(), username, password, confirmPassword
                )
            }
        ) { it ->
            if (it.isSuccess) {
                // A successful call can still carry false or null content, and in that case the
                // server message is shown instead of the success text.
                if (it.content == true) {
                    ToastUtils.showTextToast("更改成功")
                } else {
                    ToastUtils.showTextToast(it.message)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    fun changePhoneNumber(
        phoneNumber: String, code: String,
        callback: (BaseResp<Boolean>) -> Unit
    ) {
        doRequest({
            ApiRepository.checkOrderExists(
                phoneNumber,
                code
            )
        }) { it: BaseResp<Boolean> ->
            if (it.isSuccess) {
                // Unlike the other handlers, this one passes on the whole response, so the caller
                // must read content itself.
                callback.invoke(it)
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    fun changeUserAndSupplier(id: Int, supplierId: Int) {
        doRequest2Orderly(
            {
                ApiRepository.getUserInfoById(id)
            }, {
                ApiRepository.checkUserExists(supplierId.toString())
            }, false, {
                // Success stores the fetched content in UserSession even when that content is
                // null.
                if (it.isSuccess) {
                    UserSession.accountInfo = it.content
                    resultState.value = 1
                } else {
                    resultState.value = 2
                    ToastUtils.showTextToast(it.message)
                }
                // The handler's last expression, the success flag, is its return value and is
                // handed back to doRequest2Orderly.
                it.isSuccess
            }
        ){
            // Only content of exactly true stores the supplier id and yields 3; false or null
            // yields 4.
            if (it.content == true) {
                UserSession.chosenSupplierId = supplierId
                resultState.value = 3
            } else {
                resultState.value = 4
            }
        }
    }

    var accountSecurity = MutableLiveData<AccountStBean>()
    /**
     * Set with value rather than postValue, so its writers must run on the main thread; the codes
     * are 1 account loaded, 2 account lookup failed, 3 supplier confirmed and 4 supplier not
     * confirmed.
     */
    val resultState = MutableLiveData<Int>()

    fun getAccountSecurity() {
        doRequest({
            ApiRepository.getCurrentUserAccount()
        }) { it: BaseResp<AccountStBean> ->
            if (it.isSuccess) {
                it.content?.let {
                    accountSecurity.postValue(it)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    var userName: String? = null
    var authenticated = false

}
