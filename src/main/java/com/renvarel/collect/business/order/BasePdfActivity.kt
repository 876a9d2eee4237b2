/*
 * Base activity that downloads PDF links through DownloadManager and then offers the file for
 * sharing. downPdf starts a download; the lazily built DownloadListener is registered in onCreate
 * and removed in onDestroy. On completion it calls showRelay, which opens a dialog whose button
 * passes the file to SharedImgUtils.shareFile.
 */
package com.renvarel.collect.business.order

import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.dialog.SingleButtonDialog
import com.renvarel.collect.utils.DownloadManager
import com.renvarel.collect.utils.SharedImgUtils
import com.renvarel.collect.viewmodel.BaseViewModel
import java.io.File

/**
 * PDF基础类
 *
 */
abstract class BasePdfActivity<I: ViewBinding,M: BaseViewModel>:BaseActivity<I,M>() {
    /**
     * Lazy, so the listener is first built in onCreate when it is registered; its timeout is also
     * what downPdf passes to each download.
     */
    private val mDownloadListener by lazy {
        DownloadListener(this,mBaseViewModel)
    }

    fun downPdf(pdf:String){
        // Only links ending in lowercase .pdf or uppercase .PDF are downloaded; other values are
        // silently ignored.
        if(pdf.isNotEmpty() && ( pdf.endsWith(".pdf") || pdf.endsWith(".PDF") )){
            // Takes the text after the last slash, e.g. files/report.pdf gives report.pdf; with no
            // slash lastIndexOf is -1, so the whole string is used.
            val fileName = pdf.substring(pdf.lastIndexOf("/") + 1)
            DownloadManager.download(pdf,fileName, mDownloadListener.timeout)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DownloadManager.addListener(mDownloadListener)
    }
    override fun onDestroy() {
        // Unregistered here so DownloadManager no longer keeps a listener that refers to this
        // activity.
        DownloadManager.removeListener(mDownloadListener)
        super.onDestroy()
    }
    /**
     * pdf分享
     */
    open fun shareFile(filePath:File?){
        if(filePath!=null && filePath.exists()){
            val intent = Intent().apply {
                action= Intent.ACTION_SEND
                // The authority must match a FileProvider declared as the package name plus
                // .provider, or getUriForFile throws.
                putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@BasePdfActivity, "$packageName.provider", filePath))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type="*/*"
            }
            startActivity(Intent.createChooser(intent,"分享到..."))
        }
    }

    fun showRelay(path: String) {
        SingleButtonDialog(this){
            val file = File(path)
            SharedImgUtils.shareFile(this@BasePdfActivity, file)
        }.show()
    }

}
