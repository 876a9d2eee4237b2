/*
 * Download callback that, after LoadingCallback's own handling, opens the activity's share dialog
 * on completion and shows a try-again-later toast on failure.
 */
package com.renvarel.collect.business.order

import com.renvarel.collect.utils.LoadingCallback
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.viewmodel.BaseViewModel

/**
 * 下载回调
 */
class DownloadListener(private val activity: BasePdfActivity<*,*>, baseViewModel: BaseViewModel):LoadingCallback(baseViewModel) {

    override fun onComplete(path: String) {
        super.onComplete(path)
        activity.showRelay(path)
    }

    override fun onError(msg: String) {
        super.onError(msg)
        ToastUtils.showTextToast("下载失败,请稍后再试")
    }
}
