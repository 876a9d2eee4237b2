/*
 * Posts "show_loading" if asked, runs both requests concurrently on the IO dispatcher through
 * model.wrapperNet, then hands both results to the callback; an Exception from any step posts
 * "net_error" instead, and "hide_loading" follows whenever loading is true.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

//并发执行两个网络请求，两个请求都完成后回调
suspend fun CoroutineScope.doRequest2Launch(
    loading: Boolean,//是否弹出请求框
    model: BaseViewModel,//view model
    callback: ((BaseResp<Any>, BaseResp<Any>) -> Unit)?,
    net1: suspend () -> BaseResp<Any>,
    net2: suspend () -> BaseResp<Any>
) {
    try {
        if (loading) {
            model.loading.value = SingleHandleEvent("show_loading")
        }
        // Both async blocks start before either await, so the two requests overlap rather than run
        // one after the other.
        val api1 = async(Dispatchers.IO) {
            model.wrapperNet(net1)
        }
        val api2 = async(Dispatchers.IO) {
            model.wrapperNet(net2)
        }
        val response1 = api1.await()
        val response2 = api2.await()
        callback?.invoke(response1, response2)
    } catch (e: Exception) {
        e.printStackTrace()
        model.error.value = MultipleHandleEvent("net_error")
    } finally {
        if (loading) {
            model.loading.value = SingleHandleEvent("hide_loading")
        }
    }
}
