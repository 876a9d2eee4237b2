/*
 * Shares a finished download through the fragment's activity, after LoadingCallback's own
 * completion handling has run.
 */
package com.renvarel.collect.business.mine.factoring

import com.renvarel.collect.utils.LoadingCallback
import com.renvarel.collect.utils.SharedImgUtils
import com.renvarel.collect.viewmodel.QualificationViewModel
import java.io.File

/**
 * 下载分享文件
 */
class DownloadShareListener(
    viewModel: QualificationViewModel,
    private val fragment: ApplyOpenWhiteBarStFragment
) : LoadingCallback(
    viewModel
) {

    override fun onComplete(path: String) {
        super.onComplete(path)
        // Sharing is skipped when the path is empty or the fragment has no activity.
        if (path.isNotEmpty() && fragment.activity != null) {
            SharedImgUtils.shareFile(fragment.activity!!, File(path))
        }
    }
}
