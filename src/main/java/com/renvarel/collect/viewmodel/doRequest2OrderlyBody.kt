/*
 * Runs two requests one after another on the IO dispatcher. callback1 decides from the first
 * response whether the second one runs, and callback2 receives the second response; a loader is
 * shown around the whole sequence when requested.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.doRequest2OrderlyBody(
    loading: Boolean,
    net1: suspend () -> BaseResp<*>, net2: suspend () -> BaseResp<*>,
    callback1: ((BaseResp<*>) -> Boolean)?,
    callback2: ((BaseResp<*>) -> Unit)?
) {
    try {
        if (loading) {
            this.loading.value = SingleHandleEvent("show_loading")
        }

        // The first request always runs, and its response is what callback1 judges.
        val resp1: BaseResp<*> = withContext(Dispatchers.IO) { requestNet1(net1) }

        // This is null only when callback1 is absent. True forces the second request through
        // requestNet2Again, and false skips it.
        val invokeNet2Again = callback1?.invoke(resp1)

        if (invokeNet2Again == null) {
            // Without a decision from callback1 the second request only follows a successful first one
            if (resp1.isSuccess()) {
                val resp2: BaseResp<*> = withContext(Dispatchers.IO) { requestNet2(net2) }
                callback2?.invoke(resp2)
            }
        } else if (invokeNet2Again == true) {
            val resp2: BaseResp<*> = withContext(Dispatchers.IO) { requestNet2Again(net2) }
            callback2?.invoke(resp2)
        }
    } catch (e: Exception) {
        // A throw from either request or callback ends the sequence here and raises a net_error
        // event.
        e.printStackTrace()
        error.value = MultipleHandleEvent("net_error")
    } finally {
        // Because this sits in finally, a loader that was shown is hidden on success and failure
        // alike.
        if (loading) {
            this.loading.value = SingleHandleEvent("hide_loading")
        }
    }
}
