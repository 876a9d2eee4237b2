/*
 * Runs five network calls at the same time on the IO dispatcher, each through the model's
 * wrapperNet, and hands the five BaseResp results to the optional callback in argument order. When
 * showLoading is true, a show_loading event is posted before the calls and hide_loading after
 * them.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun CoroutineScope.doRequest5Body(
    model: BaseViewModel,
    showLoading: Boolean,
    net1: suspend () -> BaseResp,
    net2: suspend () -> BaseResp,
    net3: suspend () -> BaseResp,
    net4: suspend () -> BaseResp,
    net5: suspend () -> BaseResp,
    callback: ((BaseResp, BaseResp, BaseResp, BaseResp, BaseResp) -> Unit)?
) {
    try {
        if (showLoading) model.loading.value = SingleHandleEvent("show_loading")

        // All five async blocks start before any await, so the requests overlap. Awaiting each one
        // right after starting it would run them one after another.
        val r1 = async (Dispatchers.IO) { model.wrapperNet(net1) }
        val r2 = async (Dispatchers.IO) { model.wrapperNet(net2) }
        val r3 = async (Dispatchers.IO) { model.wrapperNet(net3) }
        val r4 = async (Dispatchers.IO) { model.wrapperNet(net4) }
        val r5 = async (Dispatchers.IO) { model.wrapperNet(net5) }

        // Results are awaited in request order before the callback runs
        callback?.invoke(r1.await(), r2.await(), r3.await(), r4.await(), r5.await())

    } catch (e: Exception) {
        e.printStackTrace()
        // An exception from any await lands here, so the callback is skipped and a net_error event
        // is posted instead.
        model.error.value = MultipleHandleEvent("net_error")
    } finally {
        if (showLoading) model.loading.value = SingleHandleEvent("hide_loading")
    }
}
