/*
 * Requests user settings through doRequest and publishes successful content to userInfoLiveData
 * for observers; a failed response shows its message as a toast instead.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import com.renvarel.collect.bean.UserInfoClientStBean
import com.renvarel.collect.utils.ToastUtils

/**
 * VIP信息相关ViewModel
 */
class VipInfoViewModel : BaseViewModel() {

    val userInfoLiveData = MutableLiveData<UserInfoClientStBean>()

    fun loadUserInfo() {
        doRequest({ ApiRepository.getUserSettings() }) {
            if (it.isSuccess()) {
                // A successful response with null content posts nothing.
                it.content?.let { info ->
                    userInfoLiveData.postValue(info)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

}
