/*
 * Shows one electronic invoice and lets the user download, preview or copy its PDF link. start
 * packs the PDF URL and invoice name into the intent. initView copies both into the parms map of
 * the DateFilterViewModel and shows the name. Each of the three button handlers reads the URL back
 * from that map, so initView must run before any click. An empty or missing URL stops every action
 * with a toast.
 */
package com.renvarel.collect.business.order.invoice

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.InvoiceDetailStBinding
import com.renvarel.collect.R
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.business.order.BasePdfActivity
import com.renvarel.collect.dialog.ConfirmDialog2
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.viewmodel.DateFilterViewModel

/**
 * 电子发票详情
 *
 */
class InvoiceDetailStActivity : BasePdfActivity<InvoiceDetailStBinding, DateFilterViewModel>() {
    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "电子发票详情"
        )
    }

    companion object {
        /**
         * @param pdf pdf的url
         * @param invoiceName 发票的名字
         */
        fun start(context: Context, pdf: String, invoiceName: String) {
            // Both extras are plain strings. initView reads them under the same keys, so renaming
            // a key on one side breaks the other.
            Intent(context, InvoiceDetailStActivity::class.java)
                .putExtra("pdf", pdf)
                .putExtra("invoiceName", invoiceName)
                .also {
                    context.startActivity(it)
                }
        }
    }

    override fun getContentLayoutId() = R.layout.activity_invoice_dateil

    override fun initView() {
        // A missing extra is stored as an empty string, which every click handler treats like no
        // URL and answers with the "PDF链接为空" toast.
        mBaseViewModel.dateRange.parms["pdf"] = intent.getStringExtra("pdf") ?: ""
        mBaseViewModel.dateRange.parms["invoiceName"] = intent.getStringExtra("invoiceName") ?: ""
        // The hard cast holds because the line above always stores a String under this key.
        mContentBinding.tvInvoiceName.text = mBaseViewModel.dateRange.parms["invoiceName"] as String
        mContentBinding.btnDownload.setOnClickListener { onDownloadClick(it) }
        mContentBinding.btnPreview.setOnClickListener { onPreviewClick(it) }
        mContentBinding.btnCopy.setOnClickListener { onCopyClick(it) }
    }

    /**
     * 下载pdf
     */
    private fun onDownloadClick(view: View) {
        val pdfUrl = mBaseViewModel.dateRange.parms["pdf"] as? String
        if (pdfUrl.isNullOrEmpty()) {
            ToastUtils.showToast("PDF链接为空")
        } else {
            // downPdf comes from BasePdfActivity and receives the URL only after the empty check.
            downPdf(pdfUrl)
        }
    }

    /**
     * 预览pdf
     */
    private fun onPreviewClick(view: View) {
        val pdfUrl = mBaseViewModel.dateRange.parms["pdf"] as? String
        if (pdfUrl.isNullOrEmpty()) {
            ToastUtils.showToast("PDF链接为空")
        } else {
            PdfPreviewStActivity.start(this, pdfUrl, "")
        }
    }

    /**
     * 复制pdf地址
     */
    private fun onCopyClick(view: View) {
        val pdfUrl = mBaseViewModel.dateRange.parms["pdf"] as? String
        if (pdfUrl.isNullOrEmpty()) {
            ToastUtils.showToast("PDF链接为空")
        } else {
            // ClipboardManager 为剪贴板管理器
            val clipData = ClipData.newPlainText("pdfUrl", pdfUrl)
            // If the clipboard service is unavailable or not a ClipboardManager, nothing is
            // copied, yet the success dialog below is still shown.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(clipData)
            showCopySuccessDialog()
        }
    }

    /**
     * 复制成功的弹框
     */
    private fun showCopySuccessDialog() {
        // The callback does nothing, so pressing 关闭 triggers no further action here.
        ConfirmDialog2(
            this,
            "链接已复制",
            "请打开手机浏览器，粘贴到地址栏打开下载PDF文件，也可以发送链接到电脑上下载PDF文件。",
            "关闭"
        ) {

        }.show()
    }

    override fun createViewModel() = getViewModel(DateFilterViewModel::class.java)
    override fun createContentBinding(content: View): InvoiceDetailStBinding = InvoiceDetailStBinding.bind(content)
}
