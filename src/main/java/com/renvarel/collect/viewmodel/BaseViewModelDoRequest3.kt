/*
 * Runs three suspend requests concurrently on the IO dispatcher within viewModelScope and delivers
 * their results together to one callback; loading events bracket the work and any caught exception
 * becomes a net_error event.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.viewModelScope
import com.renvarel.collect.net.resp.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 并行请求三个接口（ViewModel的扩展函数）
 *
 * 异常捕获：[wrapperNet] 接管
 * 加载框：[loading] 接管
 *
 * @param loading 是否显示加载框
 */
fun BaseViewModel.doRequest3(
    loading: Boolean, net1: suspend () -> BaseResp, net2: suspend () -> BaseResp,
    net3: suspend () -> BaseResp,
    callback: ((resp1: BaseResp, resp2: BaseResp, resp3: BaseResp) -> Unit)?,
) {
    viewModelScope.launch {
        try {
            if (loading) {
                this@doRequest3.loading.value = SingleHandleEvent("show_loading")
            }
            val request1 = async(Dispatchers.IO) {
                wrapperNet {
                    net1.invoke()
                }
            }
            val request2 = async(Dispatchers.IO) {
                wrapperNet {
                    net2.invoke()
                }
            }
            val request3 = async(Dispatchers.IO) {
                wrapperNet {
                    net3.invoke()
                }
            }
            // All three async blocks are started before the first await, so the requests overlap
            // and the total wait is about that of the slowest one.
            val deferredResp2 = request1.await()
            val deferredResp1 = request2.await()
            val deferredResp3 = request3.await()
            // Results are passed to the callback in net1, net2, net3 order.
            callback?.invoke(deferredResp2, deferredResp1, deferredResp3)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            error.value =
                MultipleHandleEvent("net_error")
        } finally {
            // Runs on success and on failure, so a shown loading indicator is always hidden again.
            if (loading) {
                this@doRequest3.loading.value = SingleHandleEvent("hide_loading")
            }
        }
    }
}
