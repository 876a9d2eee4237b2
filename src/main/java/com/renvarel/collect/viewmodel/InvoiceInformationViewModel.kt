/*
 * Runs three repository requests through doRequest and publishes each successful, non-null result
 * to its own LiveData for observers. Any failed response shows its message as a toast instead.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import com.renvarel.collect.bean.InvoiceStBean
import com.renvarel.collect.utils.ToastUtils

class InvoiceInformationViewModel : BaseViewModel() {
    val addSuccess = MutableLiveData<Boolean>() //创建发票成功
    val confirmation = MutableLiveData<String>()//确认发票
    val invoice = InvoiceStBean()
    val invoices = MutableLiveData<MutableList<InvoiceStBean>>() //当前用户发票单

    fun selectMineBill() {
        doRequest({ ApiRepository.queryAllCustomers() }) {
            if (it.isSuccess()) {
                // A successful response with null content posts nothing, so observers keep the
                // previous list.
                it.content?.let {
                    invoices.postValue(it)
                }
            } else {
                // On failure the LiveData is left unchanged and only the message is shown.
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    fun addMineBill(invoiceBean: InvoiceStBean) {
        doRequest({ ApiRepository.saveFeedback(invoiceBean) }) {
            if (it.isSuccess()) {
                it.content?.let {
                    // postValue is used rather than setValue, so the callback need not run on the
                    // main thread.
                    addSuccess.postValue(it)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }

    }
    //请求确认发票内容
    fun confirmation() {
        doRequest({ ApiRepository.getCustomerServiceNumber() }) {
            if (it.isSuccess()) {
                it.content?.let {
                    confirmation.postValue(it)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

}
