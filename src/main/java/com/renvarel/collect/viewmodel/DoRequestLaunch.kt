/*
 * Wraps one request: posts "show_loading" if asked, runs the request on the IO dispatcher through
 * model.wrapperNet, and passes its result to the callback, or posts "net_error" on an Exception.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在一个扩展函数中封装网络请求
 * loading 是否弹出请求框
 * callback 网络请求后的回调，在协程中被调用
 * hide 请求完成后是否隐藏加载框
 * net 网络请求，在协程内部被调用
 */
suspend fun CoroutineScope.doRequestLaunch(
    loading: Boolean,//是否弹出请求框
    model: BaseViewModel,//view model
    callback: ((BaseResp<Any>) -> Unit)?,
    hide: Boolean,
    net: suspend () -> BaseResp<Any>
) {
    try {
        if (loading) {
            model.loading.value = SingleHandleEvent("show_loading")
        }
        val result = withContext(Dispatchers.IO) {
            model.wrapperNet(net)
        }
        callback?.invoke(result)
    } catch (e: Exception) {
        e.printStackTrace()
        model.error.value = MultipleHandleEvent("net_error")
    } finally {
        // Hiding depends on hide, not loading, so with loading true and hide false the loading
        // event stays shown after this call returns.
        if (hide) {
            model.loading.value = SingleHandleEvent("hide_loading")
        }
    }
}
