/*
 * Starts four suspend requests at once on the IO dispatcher, each passed through the view model's
 * wrapperNet, and waits for all of them. It then hands the four results, in request order, to the
 * optional callback. When loading is true, show and hide loading events bracket the work. Any
 * exception becomes a net_error event on model.error.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * 并发执行net1，net2，net3，net4，全部返回后按顺序执行callback回调
 */
class DoRequest4Job(
    private val loading: Boolean,
    private val model: BaseViewModel,
    private val callback: ((BaseResp<Any>, BaseResp<Any>, BaseResp<Any>, BaseResp<Any>) -> Unit)?,
    private val net1: suspend () -> BaseResp<Any>,
    private val net2: suspend () -> BaseResp<Any>,
    private val net3: suspend () -> BaseResp<Any>,
    private val net4: suspend () -> BaseResp<Any>
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            if (loading) {
                model.loading.value = SingleHandleEvent("show_loading")
            }
            // All four async blocks start before the first await, so the requests overlap;
            // awaiting after each launch would run them one by one.
            val j1 = scope.async(Dispatchers.IO) {
                model.wrapperNet {
                    net1()
                }
            }
            val j2 = scope.async(Dispatchers.IO) {
                model.wrapperNet {
                    net2()
                }
            }
            val j3 = scope.async(Dispatchers.IO) {
                model.wrapperNet {
                    net3()
                }
            }
            val j4 = scope.async(Dispatchers.IO) {
                model.wrapperNet {
                    net4()
                }
            }
            // The total wait is set by the slowest request, and an exception surfaced by any await
            // jumps straight to the catch.
            val resp1 = j1.await()
            val resp2 = j2.await()
            val resp3 = j3.await()
            val resp4 = j4.await()
            callback?.invoke(resp1, resp2, resp3, resp4)

        } catch (e: Exception) {
            e.printStackTrace()
            model.error.value = MultipleHandleEvent("net_error")
        } finally {
            // Because this is in finally, the loading indicator is hidden on both success and
            // failure.
            if (loading) {
                model.loading.value = SingleHandleEvent("hide_loading")
            }
        }
    }
}
