/*
 * Loads the receiving address and submits consignee changes through ApiRepository, each wrapped in
 * the inherited doRequest helper. A successful load is published to receivingAddressLiveData for
 * observers. An update reports back through the caller's callback and toasts instead.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import com.renvarel.collect.bean.AddressStBean
import com.renvarel.collect.utils.ToastUtils

/**
 * 收件信息
 *
 */
class ReceivingInformationViewModel : BaseViewModel() {
    val receivingAddressLiveData = MutableLiveData<AddressStBean>()

    /**
     * 获取收货数据
     *
     */
    fun getReceivingAddress() {
        doRequest({
            ApiRepository.getAppConfig()
        }, withLoading = false, callback = {
            if (it.isSuccess()) {
                // A null content leaves the LiveData untouched. postValue allows the update to be
                // made from a background thread.
                it.content?.let { t -> receivingAddressLiveData.postValue(t) }
            }
        })
    }

    /**
     * 更改数据
     *
     */
    fun updateReceivingInfo(id: String, name: String, mobile: String, callback: () -> Unit) {
        doRequest({
            ApiRepository.updateConsigneeInfo(id, name, mobile)
        }, callback = {
            if (it.isSuccess()) {
                // A successful response is not enough. The callback runs only when content is
                // exactly true, and false or null shows the server message.
                if (it.content == true) {
                    callback.invoke()
                    ToastUtils.showTextToast("更改成功")
                } else {
                    ToastUtils.showTextToast(it.message)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        })
    }

}
