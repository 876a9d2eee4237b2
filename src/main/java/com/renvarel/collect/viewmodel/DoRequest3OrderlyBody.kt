/*
 * Runs three network calls strictly in order on the IO dispatcher, each through wrapperNet, first
 * posting a show-loading event if loading is set. After the first and second responses, callback1
 * or callback2 decides whether to go on; without that callback, the response's success decides.
 * Stopping early only posts hide-loading, if hide is set. The third response goes to callback3.
 * Any exception prints its stack trace, hides loading if asked, and posts a net_error event.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.doRequest3OrderlyBody(
    loading: Boolean,
    callback1: ((BaseResp<*>) -> Boolean)?,
    callback2: ((BaseResp<*>) -> Boolean)?,
    hide: Boolean,
    callback3: ((BaseResp<*>) -> Unit)?,
    net1: (suspend () -> BaseResp<*>),
    net2: (suspend () -> BaseResp<*>),
    net3: (suspend () -> BaseResp<*>)
) {
    try {
        if (loading) {
            this.loading.value = SingleHandleEvent("show_loading")
        }

        val response1 = withContext(Dispatchers.IO) {
            wrapperNet { net1() }
        }
        // A callback's answer decides whether to go on; without a callback the response's success does
        val isContinue1 = callback1?.invoke(response1) ?: response1.isSuccess()
        if (!isContinue1) {
            if (hide) {
                this.loading.value = SingleHandleEvent("hide_loading")
            }
            return
        }

        val response2 = withContext(Dispatchers.IO) {
            wrapperNet { net2() }
        }
        val isContinue2 = callback2?.invoke(response2) ?: response2.isSuccess()
        if (!isContinue2) {
            if (hide) {
                this.loading.value = SingleHandleEvent("hide_loading")
            }
            return
        }

        val response3 = withContext(Dispatchers.IO) {
            wrapperNet { net3() }
        }

        // The hide event is posted before callback3 runs, so if callback3 throws, the catch block
        // posts hide again.
        if (hide) {
            this.loading.value = SingleHandleEvent("hide_loading")
        }

        callback3?.invoke(response3)

    } catch (e: Exception) {
        e.printStackTrace()
        if (hide) {
            this.loading.value = SingleHandleEvent("hide_loading")
        }
        error.value = MultipleHandleEvent("net_error")
    }
}
