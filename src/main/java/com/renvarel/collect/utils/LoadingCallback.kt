/*
 * Turns download lifecycle callbacks into loading events on the view model. It shows the loading
 * state on start and hides it on completion or error, and it ignores progress.
 */
package com.renvarel.collect.utils

import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.SingleHandleEvent

open class LoadingCallback(
    private val viewModel: BaseViewModel,
    private var startTime: Long = System.nanoTime()
) : DownloadListener {


    override fun start() {
        viewModel.loading.value = SingleHandleEvent("show_loading")
    }

    override fun onProgress(progress: Float) {

    }

    override fun onComplete(path: String) {
        viewModel.loading.value = SingleHandleEvent("hide_loading")
    }

    override fun onError(msg: String) {
        viewModel.loading.value = SingleHandleEvent("hide_loading")
    }

    /**
     * Returns the System.nanoTime value taken at construction, unless another start time was
     * passed in.
     */
    override fun getTimeout(): Long {
        return startTime
    }

}
