/*
 * Wraps contract-related API calls for the UI: each method hands an ApiRepository call and a
 * response handler to BaseViewModel's doRequest. Failed responses show their message as a toast,
 * except in submitContract, which passes every response to its caller. Contract list pages go out
 * through the contracts LiveData, and other results go to callbacks. One ContractReq filter,
 * seeded from UserSession, is kept for callers to read and edit.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import com.renvarel.collect.bean.ContractDetailStBean
import com.renvarel.collect.bean.ContractReq
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero

/**
 * 签约记录
 */


class ContractViewModel : BaseViewModel() {

    private val contracts = MutableLiveData<BaseResp<ListResp<ContractStBean>>>()

    /**
     * OCR 识别身份证
     */
    fun ocrIdCard(imgBase64: String, callback: (String) -> Unit) {
        doRequest({ ApiRepository.uploadBase64Image(imgBase64) }) {
            if (it.isSuccess) {
                // A successful response with null content invokes no callback and shows no toast.
                it.content?.let(callback)
            } else {
                ToastUtils.showToast(it.message)
            }
        }
    }

    /**
     * 提交签约
     */
    fun submitContract(filter: ContractReq, callback: (BaseResp<String>) -> Unit) {

        // The whole response reaches the caller whether or not it succeeded, so error handling is
        // the caller's job.
        doRequest({ ApiRepository.submitContract(filter) }, true) { callback(it) }
    }


    /**
     * 查询签约记录
     */
    fun getContract(page: Int, filter: ContractReq) {

        doRequest({ ApiRepository.queryContractList(page, filter) }) {
            if (it.isSuccess) {
                // Each page replaces the previous value rather than appending, so observers must
                // merge pages themselves.
                getContracts().postValue(it)
            } else {
                ToastUtils.showToast(it.message)
            }
        }
    }

    /**
     * 签约记录
     */
    fun getContracts(): MutableLiveData<BaseResp<ListResp<ContractStBean>>> {
        return contracts
    }

    /**
     * 查询合同详情
     */
    fun getContractParticulars(
        contractNumber: String,
        examineStatus: String,
        callback: (ContractDetailStBean) -> Unit
    ) {
        doRequest({ ApiRepository.queryContractStatus(contractNumber, examineStatus) }) {
            if (it.isSuccess) {
                it.content?.let(callback)
            } else {
                ToastUtils.showToast(it.message)
            }
        }
    }

    /**
     * Built once when the view model is created, so later changes to UserSession are not picked
     * up; getFilter returns this same instance, so caller edits persist.
     */
    private var filter =
        ContractReq().apply { businessId = UserSession.chosenSupplierId.intOrZero().toString();userId= UserSession.accountInfo?.id.intOrZero().toString();}

    fun getFilter(): ContractReq {
        return filter
    }


    /**
     * 欠条申请插入记录
     */
    fun insertIouApplicationRecord(name: String, mobile: String, callback: () -> Unit) {
        doRequest({ ApiRepository.createCustomer(name, mobile) }) {

            if (it.isSuccess) {
                ToastUtils.showToast("申请成功")
                // Runs only on success, after the toast.
                callback()
            } else {
                ToastUtils.showToast(it.message)
            }
        }
    }

}
