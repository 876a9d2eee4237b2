/*
 * Runs three suspend requests one after another on the IO dispatcher within viewModelScope and
 * passes their results to the callback together, with loading events around the work and a
 * net_error event on a caught exception.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.viewModelScope
import com.renvarel.collect.net.resp.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 串行（Deferred）
 *
 * 异常捕获：[wrapperNet] 接管
 */
fun BaseViewModel.doRequest3Orderly(
    loading: Boolean, net1: suspend () -> BaseResp, net2: suspend () -> BaseResp,
    net3: suspend () -> BaseResp,
    callback: ((resp1: BaseResp, resp2: BaseResp, resp3: BaseResp) -> Unit)?,
) {
    viewModelScope.launch {
        try {
            if (loading) {
                this@doRequest3Orderly.loading.value = SingleHandleEvent("show_loading")
            }
            // Awaiting each async right away means net2 starts only after net1 has returned, so
            // the total time is the sum of the three requests.
            val resp1 = async(Dispatchers.IO) {
                wrapperNet { net1.invoke() }
            }.await()
            val resp2 = async(Dispatchers.IO) {
                wrapperNet { net2.invoke() }
            }.await()
            val resp3 = async(Dispatchers.IO) {
                wrapperNet { net3.invoke() }
            }.await()
            callback?.invoke(resp1, resp2, resp3)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // If one await throws, the later requests never start and the callback is skipped.
            error.value = MultipleHandleEvent("net_error")
        } finally {
            if (loading) {
                this@doRequest3Orderly.loading.value = SingleHandleEvent("hide_loading")
            }
        }
    }
}
