/*
 * Shows one waybill's shipment number and PDF link, passed in as intent extras, and offers four
 * actions: copy the number, download the PDF, preview it in PdfPreviewStActivity, or copy the
 * link. initView copies both extras into the view model's dateRange.parms map, and each click
 * handler reads its value back from that map rather than from the intent, so initView must run
 * before any button is used. Each handler stops with a toast when its value is null or empty, and
 * copying the link ends in a ConfirmDialog2 that tells the user how to open it.
 */
package com.renvarel.collect.business.order.waybill

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.WaybillDetailBinding
import com.renvarel.collect.R
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.business.order.BasePdfActivity
import com.renvarel.collect.dialog.ConfirmDialog2
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.copyToClipboardWithToast
import com.renvarel.collect.viewmodel.DateFilterViewModel

class WaybillDetailStActivity : BasePdfActivity<WaybillDetailBinding, DateFilterViewModel>() {

    companion object {
        /**
         * The extra keys "pdf" and "shipmentNumber" must match the keys initView reads, and
         * renaming only one side leaves both map values empty.
         */
        fun start(context: Context, pdf: String, shipmentNumber: String) {
            val intent = Intent(context, WaybillDetailStActivity::class.java)
                .putExtra("pdf", pdf)
                .putExtra("shipmentNumber", shipmentNumber)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "随货同行单详情")
    }

    override fun getContentLayoutId() = R.layout.activity_waybill_dateil

    override fun initView() {
        // orEmpty stores "" instead of null when an extra is missing, so after these two lines
        // both map entries always hold a String.
        mBaseViewModel.dateRange.parms["pdf"] = intent.getStringExtra("pdf").orEmpty()
        mBaseViewModel.dateRange.parms["shipmentNumber"] = intent.getStringExtra("shipmentNumber").orEmpty()

        // The hard cast cannot fail because initView has just stored a non-null String under this
        // key, and with no extra the text shows only the label.
        mContentBinding.tvShipmentNumber.text = "出库单号：${mBaseViewModel.dateRange.parms["shipmentNumber"] as String}"

        mContentBinding.btnCopyShipmentNumber.setOnClickListener(::copyShipmentNumber)
        mContentBinding.btnDownloadPdf.setOnClickListener(::downloadPdf)
        mContentBinding.btnPreviewPdf.setOnClickListener(::previewPdf)
        mContentBinding.btnCopyPdfLink.setOnClickListener(::copyPdfLink)
    }

    private fun copyShipmentNumber(view: View) {
        // An empty value, which is what a missing extra becomes, takes the toast branch and
        // nothing is copied.
        val shipmentNumber = mBaseViewModel.dateRange.parms["shipmentNumber"] as? String
        if (shipmentNumber.isNullOrEmpty()) {
            ToastUtils.showToast("出库单号为空")
            return
        } else {
            shipmentNumber.copyToClipboardWithToast("shipmentNumber", this, "复制成功")
        }
    }

    private fun downloadPdf(view: View) {
        val pdf = mBaseViewModel.dateRange.parms["pdf"] as? String
        if (pdf.isNullOrEmpty()) {
            ToastUtils.showToast("PDF链接为空")
            return
        } else {
            try {
                // downPdf comes from BasePdfActivity, and the catch covers only exceptions thrown
                // while this call runs, turning them into a failure toast.
                downPdf(pdf)
            } catch (e: Exception) {
                ToastUtils.showToast("PDF下载失败")
            }
        }
    }

    private fun previewPdf(view: View) {
        val pdf = mBaseViewModel.dateRange.parms["pdf"] as? String
        if (pdf.isNullOrEmpty()) {
            ToastUtils.showToast("PDF链接为空")
            return
        } else {
            PdfPreviewStActivity.start(this, pdf, "")
        }
    }

    private fun copyPdfLink(view: View) {
        val pdf = mBaseViewModel.dateRange.parms["pdf"] as? String

        if (pdf.isNullOrEmpty()) {
            ToastUtils.showToast("PDF链接为空")
            return
        }

        val clip = ClipData.newPlainText("pdfUrl", pdf)
        // The as? cast yields null instead of throwing, and in that case nothing is copied, but
        // the dialog below is still shown.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(clip)

        copySuccess()
    }

    /**
     * The empty lambda adds no action of its own, so the only effect of the button is whatever
     * ConfirmDialog2 itself does.
     */
    fun copySuccess() {
        ConfirmDialog2(
            this,
            "链接已复制",
            "请打开手机浏览器，粘贴到地址栏打开下载PDF文件，也可以发送链接到电脑上下载PDF文件。",
            "关闭",
            { }
        ).show()
    }

    override fun createContentBinding(content: View): WaybillDetailBinding {
        return WaybillDetailBinding.bind(content)
    }

    override fun createViewModel(): DateFilterViewModel {
        return getViewModel(DateFilterViewModel::class.java)
    }

}
