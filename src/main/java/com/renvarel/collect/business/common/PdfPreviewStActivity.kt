/*
 * Downloads the PDF named by the "url" extra and renders it in the page's pdfView once the
 * download finishes. start packs the url and title extras. initView registers the lazily built
 * LoadingCallback with the shared DownloadManager and starts a download only when the URL ends in
 * ".pdf" or ".PDF". The callback's onComplete records the path and loads the file. onDestroy
 * unregisters the listener and deletes that file, so the local copy lasts only while this page is
 * open.
 */
package com.renvarel.collect.business.common

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.PdfPreviewBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.DownloadManager
import com.renvarel.collect.utils.LoadingCallback
import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.SingleHandleEvent
import java.io.File

class PdfPreviewStActivity : BaseActivity<PdfPreviewBinding, BaseViewModel>() {

    companion object {
        /**
         * 启动PDF预览页面。
         * @param context 上下文。
         * @param url PDF文件链接。
         * @param title 页面标题。
         */
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, PdfPreviewStActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * 下载文件路径。
     */
    var filePath: String = ""

    /**
     * 下载监听器。
     */
    val mDownloadListener: LoadingCallback by lazy {
        object : LoadingCallback(baseViewModel) {
            override fun onComplete(path: String) {
                super.onComplete(path)
                filePath = path
                // An empty path is still stored, but nothing is rendered.
                if (path.isNotEmpty()) {
                    val file = File(path)
                    mContentBinding.pdfView.fromFile(file).swipeHorizontal(false).onPageChange { _, _ -> }
                        .spacing(4)
                        .load()
                }
            }
        }
    }

    override fun createImmersion(): ImmersionStBean {
        val barTitle = intent.getStringExtra("title")
        // The fallback applies only when the extra is missing; a caller that passes "" gets an
        // empty title.
        return ImmersionStBean(title = barTitle ?: "文件预览")
    }

    override fun createViewModel(): BaseViewModel = defaultBaseViewModel()

    override fun getContentLayoutId(): Int {
        return R.layout.activity_pdf_preview
    }

    override fun initView() {
        val downloadManager = DownloadManager
        // The listener is registered before the download starts, so it is already in place when
        // the download reports back.
        downloadManager.addListener(mDownloadListener)
        val url = intent?.getStringExtra("url") ?: ""
        if (url.isEmpty()) return
        // 确认是PDF文件才进行下载和预览操作。
        if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
            // Takes everything after the last slash, so a URL ending in "/docs/report.pdf" gives
            // "report.pdf".
            val filename = url.substring(url.lastIndexOf("/") + 1)
            downloadManager.download(url, filename, mDownloadListener.timeout)
            baseViewModel.loading.value = SingleHandleEvent("show_loading")
        }
    }

    override fun onDestroy() {
        val downloadManager = DownloadManager
        // Unregistering here keeps the shared DownloadManager from calling back into a destroyed
        // page.
        downloadManager.removeListener(mDownloadListener)
        if (filePath.isNotEmpty()) {
            File(filePath).delete()
        }
        super.onDestroy()
    }

    override fun createContentBinding(content: View): PdfPreviewBinding = PdfPreviewBinding.bind(content)
}
