/*
 * Pairs a suspend call to getMyAccountInfo with a handler for its response: success with non-null
 * content reaches the callback, and failure shows the server message as a toast.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.bean.IsSignContract
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils

suspend fun isSignContract() = ApiRepository.getMyAccountInfo()

fun handleIsSignContract(it: BaseResp<IsSignContract>,
                         callback: (IsSignContract) -> Unit) {
    if (it.isSuccess) {
        it.content?.let { content ->
            callback(content)
        }
    } else {
        ToastUtils.showTextToast(it.message)
    }
}
