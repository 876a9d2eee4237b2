/*
 * Gives view models a set of coroutine helpers that run suspend network calls and report progress
 * to observers through LiveData. Each helper launches in viewModelScope on the main dispatcher and
 * posts show_loading. It then runs the calls on the IO dispatcher through wrapperNet, hands the
 * responses to the callback on the main thread, and posts hide_loading in finally. wrapperNet
 * turns most exceptions from a call into a BaseResp carrying an error code, so callbacks get a
 * response object even when a request fails. The concurrent helpers start all calls before
 * awaiting any, while the Orderly helpers run calls one after another behind optional conditions.
 */
package com.renvarel.collect.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils
import java.net.ConnectException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Open for extension; loading and error are the only fields that methods in this class write.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Receives show_loading and hide_loading events; every write happens on the main thread
     * because LiveData.value may only be set there, which is why each helper launches on
     * Dispatchers.Main.
     */
    val loading = MutableLiveData<SingleHandleEvent>()
    /**
     * Set to a net_error event when a helper's try block throws while its coroutine is still
     * active; failures inside the net calls usually arrive instead as error-coded BaseResp values
     * from wrapperNet.
     */
    val error = MutableLiveData<MultipleHandleEvent>()
    val intent = MutableLiveData<Intent?>()
    val permissions = MutableLiveData<Pair<Boolean, Map<String, Boolean>>>()


    /**
     * 请求网络
     * @param net 网络协程
     * @param withLoading 是否显示加载等待的Dialog
     * @param callback 各种类型的网络回调
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T> doRequest(
        net: suspend () -> BaseResp<T>,
        withLoading: Boolean = true,
        callback: ((BaseResp<T>) -> Unit)? = null
    ) {
        // Only the network call moves to IO; the LiveData writes and the callback stay on Main, so
        // the callback can update main-thread state directly.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (withLoading) {
                    loading.value = SingleHandleEvent("show_loading")
                }
                // withContext suspends until wrapperNet returns, so the callback always sees a
                // finished response; this call rarely throws, since wrapperNet converts Exceptions
                // into a BaseResp.
                val resp = withContext(Dispatchers.IO) {
                    wrapperNet(net)
                }
                callback?.invoke(resp)
            } catch (e: Exception) {
                // If the view model was cleared, viewModelScope is cancelled and ensureActive
                // throws, so a cancellation produces neither a stack trace nor an error event.
                ensureActive()
                e.printStackTrace()
                error.value =
                    MultipleHandleEvent("net_error")
            } finally {
                // Runs on success, failure and cancellation alike, so with withLoading true every
                // show_loading from this call is followed by a hide_loading.
                if (withLoading) {
                    loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }
    }

    /**
     * 请求多个网络
     * @param net1 网络一
     * @param net2 网络二
     * @param withLoading 是否显示加载等待的Dialog
     * @param callback 两个网络回调在一起
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T, R> doRequest2(
        net1: suspend () -> BaseResp<T>,
        net2: suspend () -> BaseResp<R>,
        withLoading: Boolean = true,
        callback: ((BaseResp<T>, BaseResp<R>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (withLoading) {
                    loading.value = SingleHandleEvent("show_loading")
                }
                // Both async calls start before either await, so net1 and net2 overlap and the
                // total wait is roughly that of the slower one; the callback still gets the
                // responses in parameter order.
                val resp1 = async(Dispatchers.IO) { wrapperNet(net1) }
                val resp2 = async(Dispatchers.IO) { wrapperNet(net2) }
                callback?.invoke(resp1.await(), resp2.await())
            } catch (e: Exception) {
                ensureActive()
                e.printStackTrace()
                error.value =
                    MultipleHandleEvent("net_error")
            } finally {
                if (withLoading) {
                    loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }
    }

    /**
     * 请求多个网络
     * @param net1 网络一
     * @param net2 后置网络
     * @param withLoading 是否显示加载等待的Dialog
     * @param condition 前置网络返回的条件，只有满足了才会执行后置网络
     * @param callback 后置网络的结果回调
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T, R> doRequest2Orderly(
        net1: suspend () -> BaseResp<T>,
        net2: suspend () -> BaseResp<R>,
        withLoading: Boolean = true,
        condition: ((BaseResp<T>) -> Boolean)? = null,
        callback: ((BaseResp<R>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (withLoading) {
                    loading.value = SingleHandleEvent("show_loading")
                }
                // net2 is not started until net1 has finished, because condition needs net1's
                // response.
                val resp1 = withContext(Dispatchers.IO) { wrapperNet(net1) }
                // A null condition means continue; if condition returns false, net2 never runs,
                // callback is not invoked, and only hide_loading follows.
                if (condition == null || condition(resp1)) {
                    val resp2 = withContext(Dispatchers.IO) { wrapperNet(net2) }
                    callback?.invoke(resp2)
                }
            } catch (e: Exception) {
                ensureActive()
                e.printStackTrace()
                error.value =
                    MultipleHandleEvent("net_error")
            } finally {
                if (withLoading) {
                    loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }
    }

    /**
     * 请求多个网络
     * @param net1 网络一
     * @param net2 网络二
     * @param net3 网络三
     * @param withLoading 是否显示加载等待的Dialog
     * @param callback 三个网络回调在一起
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <R1, R2, R3> doRequest3(
        net1: suspend () -> BaseResp<R1>,
        net2: suspend () -> BaseResp<R2>,
        net3: suspend () -> BaseResp<R3>,
        withLoading: Boolean = true,
        callback: ((BaseResp<R1>, BaseResp<R2>, BaseResp<R3>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (withLoading) {
                    loading.value = SingleHandleEvent("show_loading")
                }
                // Same fan-out as doRequest2 with three calls: the awaits happen in order but the
                // requests run concurrently.
                val resp1 = async(Dispatchers.IO) { wrapperNet(net1) }
                val resp2 = async(Dispatchers.IO) { wrapperNet(net2) }
                val resp3 = async(Dispatchers.IO) { wrapperNet(net3) }
                callback?.invoke(resp1.await(), resp2.await(), resp3.await())
            } catch (e: Exception) {
                ensureActive()
                e.printStackTrace()
                error.value =
                    MultipleHandleEvent("net_error")
            } finally {
                if (withLoading) {
                    loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }
    }

    /**
     * 请求三个网络，按前后顺序进行
     * @param net1 前置网络
     * @param net2 中置网络
     * @param net3 后置网络
     * @param withLoading 前置网络是否显示loading
     * @param withLoading1 中置网络是否显示loading
     * @param condition1 前置网络返回的条件，满足才执行中置网络
     * @param condition2 中置网络返回的条件，满足才执行后置网络
     * @param callback 后置网络回调
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T, R, M> doRequest3Orderly(
        net1: suspend () -> BaseResp<T>,
        net2: suspend () -> BaseResp<R>,
        net3: suspend () -> BaseResp<M>,
        withLoading: Boolean = true,
        withLoading1: Boolean = true,
        condition1: ((BaseResp<T>) -> Boolean)? = null,
        condition2: ((BaseResp<R>) -> Boolean)? = null,
        callback: ((BaseResp<M>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (withLoading) {
                    loading.value = SingleHandleEvent("show_loading")
                }
                val resp1 = withContext(Dispatchers.IO) { wrapperNet(net1) }
                if (condition1 == null || condition1(resp1)) {
                    // A second show_loading can be posted here, so with both flags true the
                    // observer receives show twice before the single hide in finally; with
                    // withLoading false and withLoading1 true, loading first appears only after
                    // net1 passes condition1.
                    if (withLoading1) {
                        loading.value = SingleHandleEvent("show_loading")
                    }
                    val resp2 = withContext(Dispatchers.IO) { wrapperNet(net2) }
                    if (condition2 == null || condition2(resp2)) {
                        // net3 runs only after both conditions pass; for example, condition1 true
                        // and condition2 false ends with no net3 call and no callback.
                        val resp3 = withContext(Dispatchers.IO) { wrapperNet(net3) }
                        callback?.invoke(resp3)
                    }
                }
            } catch (e: Exception) {
                ensureActive()
                e.printStackTrace()
                error.value =
                    MultipleHandleEvent("net_error")
            } finally {
                // One hide_loading covers both show points; it is posted when either flag is set,
                // including when condition1 stopped the chain before the second show.
                if (withLoading || withLoading1) {
                    loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }
    }

    /**
     * 请求多个网络
     * @param net1 网络一
     * @param net2 网络二
     * @param net3 网络三
     * @param net4 网络四
     * @param net5 网络五
     * @param withLoading 是否显示加载等待的Dialog
     * @param callback 五个网络回调在一起
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <R1, R2, R3, R4, R5> doRequest5(
        net1: suspend () -> BaseResp<R1>,
        net2: suspend () -> BaseResp<R2>,
        net3: suspend () -> BaseResp<R3>,
        net4: suspend () -> BaseResp<R4>,
        net5: suspend () -> BaseResp<R5>,
        withLoading: Boolean = true,
        callback: ((BaseResp<R1>, BaseResp<R2>, BaseResp<R3>, BaseResp<R4>, BaseResp<R5>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (withLoading) {
                    loading.value = SingleHandleEvent("show_loading")
                }
                // All five deferreds are created before the first await, so the five calls
                // overlap; each result keeps its own type, unlike doRequestUnknownSize where every
                // call shares one T.
                val resp1 = async(Dispatchers.IO) { wrapperNet(net1) }
                val resp2 = async(Dispatchers.IO) { wrapperNet(net2) }
                val resp3 = async(Dispatchers.IO) { wrapperNet(net3) }
                val resp4 = async(Dispatchers.IO) { wrapperNet(net4) }
                val resp5 = async(Dispatchers.IO) { wrapperNet(net5) }
                callback?.invoke(resp1.await(), resp2.await(), resp3.await(), resp4.await(), resp5.await())
            } catch (e: Exception) {
                ensureActive()
                e.printStackTrace()
                error.value =
                    MultipleHandleEvent("net_error")
            } finally {
                if (withLoading) {
                    loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }
    }


    /**
     * 请求未知个数网络
     * @param net 网络协程数组
     * @param withLoading 是否显示加载等待的Dialog
     * @param callback 一个或多个网络回调在一起
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T> doRequestUnknownSize(
        net: Array<suspend () -> BaseResp<T>>,
        withLoading: Boolean = true,
        callback: ((List<BaseResp<T>>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (withLoading) {
                    loading.value = SingleHandleEvent("show_loading")
                }
                // The first map starts every async before the second map awaits any, so the calls
                // overlap; folding both into one map would await each call before starting the
                // next. results keeps the array order, and an empty array yields an empty list
                // that is still passed to callback.
                val results = net.map { async(Dispatchers.IO) { wrapperNet(it) } }.map { it.await() }
                callback?.invoke(results)
            } catch (e: Exception) {
                ensureActive()
                e.printStackTrace()
                error.value =
                    MultipleHandleEvent("net_error")
            } finally {
                if (withLoading) {
                    loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }
    }

    /**
     * 隐藏加载等待
     */
    fun hideLoading() {
        // Writes the LiveData directly rather than in a coroutine, so, like showLoading, it must
        // be called from the main thread.
        loading.value = SingleHandleEvent("hide_loading")
    }

    /**
     * 显示加载等待
     */
    fun showLoading() {
        loading.value = SingleHandleEvent("show_loading")
    }

    /**
     * Converts exceptions from net into a BaseResp, so the request helpers' catch blocks only
     * see failures from the callback, the condition or the LiveData writes. A CancellationException
     * is returned as a "-77777" response unless the calling coroutine itself was cancelled, in
     * which case it is rethrown.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun <T> wrapperNet(net: suspend () -> BaseResp<T>): BaseResp<T> {
        return try {
            // Only Exception is caught, so an Error thrown by net still propagates to the calling
            // helper's coroutine.
            net()
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is CancellationException -> {
                    coroutineContext.ensureActive()
                    ToastUtils.showTextToast("")
                    BaseResp("-77777", "")
                }
                is ConnectException -> {
                    // ConnectException and TimeoutException both map to code -88888, but only this
                    // branch shows a toast; the message is also carried in the BaseResp for the
                    // callback to read.
                    ToastUtils.showTextToast("当前无网络，请检查网络")
                    BaseResp("-88888", "当前无网络，请检查网络")
                }
                is TimeoutException -> {
                    BaseResp("-88888", "连接超时")
                }
                else -> {
                    // Any other Exception lands here with -99999; for example, a
                    // java.net.SocketTimeoutException is not a
                    // java.util.concurrent.TimeoutException, so it takes this branch rather than
                    // the one above.
                    ToastUtils.showTextToast("网络异常")
                    BaseResp("-99999", "网络异常")
                }
            }
        }
    }

    companion object
}
