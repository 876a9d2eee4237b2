/*
 * Shows one qualification PDF and offers to download it, preview it or copy its link. start passes
 * the "pdf" URL and "shipmentNumber" as extras. initView copies both into
 * baseViewModel.dateRange.parms, labels the file as the shipment number plus ".pdf", and binds
 * labelTwo, labelThree and labelFour to the three handlers. Each handler reads the URL back from
 * parms and shows a toast instead when it is null or empty. Downloading is done by the inherited
 * downPdf, previewing is done by PdfPreviewStActivity, and copying puts the link on the system
 * clipboard and then opens a dialog.
 */
package com.renvarel.collect.business.goods

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.FourLabelLinearBinding
import com.renvarel.collect.R
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.business.order.BasePdfActivity
import com.renvarel.collect.dialog.ConfirmDialog2
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.viewmodel.DateFilterViewModel

/**
 * 商品资质详情页面。
 * 提供PDF资质文件的下载/预览/复制操作。
 */
class CertificationDetailStActivity : BasePdfActivity<FourLabelLinearBinding, DateFilterViewModel>() {

    companion object {
        /**
         * 启动资质详情页面。
         * @param context 上下文。
         * @param pdf PDF文件链接。
         * @param shipmentNumber 货号（用作PDF文件名）。
         */
        fun start(context: Context, pdf: String, shipmentNumber: String) {
            val intent = Intent(context, CertificationDetailStActivity::class.java)
                .putExtra("pdf", pdf)
                .putExtra("shipmentNumber", shipmentNumber)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "资质详情")
    }

    override fun createViewModel(): DateFilterViewModel = getViewModel(DateFilterViewModel::class.java)

    override fun getContentLayoutId(): Int = R.layout.activity_certificion_dateil

    override fun initView() {
        // Missing extras are stored as "", so both keys always hold Strings once initView has run.
        baseViewModel.dateRange.parms["pdf"] = intent.getStringExtra("pdf") ?: ""
        baseViewModel.dateRange.parms["shipmentNumber"] = intent.getStringExtra("shipmentNumber") ?: ""
        // The cast holds because the line above always stores a String; an empty shipment number
        // makes the label read ".pdf".
        mContentBinding.labelOne.text = "${baseViewModel.dateRange.parms["shipmentNumber"] as String}.pdf"
        mContentBinding.labelTwo.setOnClickListener(this::onDownloadClick)
        mContentBinding.labelThree.setOnClickListener(this::onPreviewClick)
        mContentBinding.labelFour.setOnClickListener(this::onCopyClick)
    }

    override fun createContentBinding(content: View): FourLabelLinearBinding = FourLabelLinearBinding.bind(content)

    /**
     * 下载PDF到本地。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDownloadClick(v: View) {
        val pdfUrl = baseViewModel.dateRange.parms["pdf"] as? String
        if (pdfUrl.isNullOrEmpty()) {
            ToastUtils.showTextToast("PDF链接为空")
            return
        }
        try {
            // Any exception from downPdf is dropped, with no toast or other feedback to the user.
            downPdf(pdfUrl)
        } catch (e: Exception) {
            // 下载异常时忽略
        }
    }

    /**
     * 预览PDF文件。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPreviewClick(v: View) {
        val pdfUrl = baseViewModel.dateRange.parms["pdf"] as? String
        if (pdfUrl.isNullOrEmpty()) {
            ToastUtils.showTextToast("PDF链接为空")
            return
        }
        // The empty title is not null, so the preview page keeps it instead of using its own
        // fallback title; that page also downloads only URLs ending in ".pdf" or ".PDF".
        PdfPreviewStActivity.start(this, pdfUrl, "")
    }

    /**
     * 复制PDF链接到剪贴板。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCopyClick(v: View) {
        val pdfUrl = baseViewModel.dateRange.parms["pdf"] as? String
        if (pdfUrl.isNullOrEmpty()) {
            ToastUtils.showTextToast("PDF链接为空")
            return
        }
        val clipData = ClipData.newPlainText("pdfUrl", pdfUrl)
        // If the service does not cast to ClipboardManager, the copy is skipped, but copySuccess
        // below still runs.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(clipData)
        copySuccess()
    }

    /**
     * 显示复制成功对话框。
     */
    fun copySuccess() {
        // The "关闭" button is given an empty action, so the dialog only informs the user.
        val dialog = ConfirmDialog2(
            this, "链接已复制",
            "请打开手机浏览器，粘贴到地址栏打开下载PDF文件，也可以发送链接到电脑上下载PDF文件。",
            "关闭", {}
        )
        dialog.show()
    }
}
