/*
 * Does the same for any number of requests returning Any? and collects their results into a list
 * in array order. Unlike the five-request version, a failure is only printed and no error event is
 * posted.
 */
package com.renvarel.collect.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun CoroutineScope.doRequestUnknownSizeBody(
    model: BaseViewModel,
    showLoading: Boolean,
    nets: Array<suspend () -> Any?>,
    callback: ((List<Any?>) -> Unit)?
) {
    try {
        if (showLoading) model.loading.value = SingleHandleEvent("show_loading")
        val ls = mutableListOf<Any?>()
        val deferreds = mutableListOf<Deferred<Any?>>()
        // Every request is launched before the first await, so they all run concurrently.
        nets.forEach { ne ->
            deferreds.add(async(Dispatchers.IO) {
                model.wrapperNet { ne() }
            })
        }
        // Awaiting in launch order keeps ls aligned by index with nets. An empty array passes an
        // empty list to the callback.
        deferreds.forEach {
            ls.add(it.await())
        }
        if (callback != null){
            callback.invoke(ls)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        if (showLoading) model.loading.value = SingleHandleEvent("hide_loading")
    }
}
