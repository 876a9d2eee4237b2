/*
 * Shows a payment QR code for an order group and lets the user share or save a screenshot of the
 * screen. start packs the order data into intent extras, and loadData reads them back and sends
 * one of two repository requests depending on the order type. Each response goes to showQrCode,
 * which picks the code string by pay type, draws it through encodeQrCode and matrixToBitmap, and
 * writes the expiry tip, or shows the error and closes. Share and download both hide the three
 * buttons while the root view is captured, so they stay out of the image.
 */
package com.renvarel.collect.business.pay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.WXShareUtils
import com.renvarel.collect.utils.setVisibleOrInvisible
import com.renvarel.collect.viewmodel.DateFilterViewModel
import com.renvarel.collect.viewmodel.SingleHandleEvent
import app.api.ApiRepository
import app.binding.ScanPayStBinding
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ScanPayStActivity : BaseActivity<ScanPayStBinding, DateFilterViewModel>() {
    companion object {
        /**
         * The extra keys must match the ones loadData reads; the amount is stored under
         * "paymentAmount", not under "amount".
         */
        fun start(
            context: Context,
            orderGroupId: String,
            payType: Int,
            amount: Double,
            orderType: Int,
            reconciliationId: String,
        ) {
            val intent = Intent(context, ScanPayStActivity::class.java)
            intent.putExtra("orderGroupId", orderGroupId)
            intent.putExtra("payType", payType)
            intent.putExtra("paymentAmount", amount)
            intent.putExtra("orderType", orderType)
            intent.putExtra("reconciliationId", reconciliationId)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_pay_scan
    }

    override fun createContentBinding(content: View): ScanPayStBinding {
        return ScanPayStBinding.bind(content)
    }

    override fun createViewModel(): DateFilterViewModel {
        return getViewModel(DateFilterViewModel::class.java)
    }

    override fun initView() {
        changeStatusBarTextColor(false)

        mContentBinding.ivBtnBack.setOnClickListener {
            // 返回
            onBackClick(it)
        }

        mContentBinding.llBtnShare.setOnClickListener {
            // 分享
            onShareClick(it)
        }

        mContentBinding.llBtnDown.setOnClickListener {
            // 下载
            onDownloadClick(it)
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onShareClick(v: View) {
        // 截图，分享图片到微信
        mBaseViewModel.viewModelScope.launch(Dispatchers.Main) {
            // The buttons are hidden only for the capture and are shown again before sharing
            // starts.
            setButtonsVisible(false)
            val bmp = ImgLoadUtil.captureView(mContentBinding.root)
            setButtonsVisible(true)
            WXShareUtils.shareImage(bmp, true)
        }
    }

    private fun onDownloadClick(v: View) {
        // 截图保存到相册
        mBaseViewModel.viewModelScope.launch(Dispatchers.Main) {
            mBaseViewModel.loading.value = SingleHandleEvent("show_loading")

            setButtonsVisible(false)
            // The async block inherits Dispatchers.Main from launch and is awaited at once, so the
            // capture and the file write finish before the buttons come back.
            val imgFile = async {
                // The file name is the current time in milliseconds plus ".png", so two saves get
                // the same name only if they fall in the same millisecond.
                ImgLoadUtil.saveBitmapToFile(this@ScanPayStActivity, ImgLoadUtil.captureView(mContentBinding.root), "${System.currentTimeMillis()}.png")
            }.await()
            setButtonsVisible(true)

            // The saved PNG is decoded back into a bitmap and then handed to the photo album save.
            val bmp = BitmapFactory.decodeFile(imgFile?.absolutePath)
            ImgLoadUtil.saveImgToPhotoAlbum(bmp)

            mBaseViewModel.loading.value = SingleHandleEvent("hide_loading")
        }
    }

    override fun loadData() {
        // Missing extras fall back to "" and 0, so an intent without orderType takes the payByWx
        // branch.
        val orderGroupId = intent.getStringExtra("orderGroupId") ?: ""
        val payAmount = intent.getDoubleExtra("paymentAmount", 0.0)
        val payType = intent.getIntExtra("payType", 0)
        val id = intent.getStringExtra("reconciliationId") ?: ""
        val orderType = intent.getIntExtra("orderType", 0)
        // 有 orderType 时走带对账单号的接口
        if (orderType != 0) {
            mBaseViewModel.doRequest(
                {
                    ApiRepository.repayPay(orderGroupId, id, UserSession.getMineIdValue(), payAmount, orderType, payType)
                },
                withLoading = false,
            ) {
                // Both branches end in showQrCode with the payType read from the intent.
                showQrCode(it, payType)
            }
        } else {
            mBaseViewModel.doRequest(
                {
                    ApiRepository.payByWx(orderGroupId, UserSession.getMineIdValue(), payAmount, payType)
                },
                withLoading = false,
            ) {
                showQrCode(it, payType)
            }
        }
    }

    fun showQrCode(resp: BaseResp<Map<String, String>>, payType: Int) {
        // The code is drawn only when the response reports success and has content; otherwise the
        // server message is toasted and the screen closes.
        if (resp.isSuccess() && resp.content != null) {
            // Pay type 11 reads "authcode" and 81 reads "QRAuthCode"; any other type gives null,
            // so no image is set but the tip text is still written.
            val codeUrl = when (payType) {
                11 -> resp.content?.get("authcode")

                81 -> {
                    resp.content?.get("QRAuthCode")
                }

                else -> {
                    null
                }
            }
            codeUrl?.let {
                // encodeQrCode returns null when encoding fails, and the image view then keeps
                // whatever it showed before.
                encodeQrCode(it)?.let { bmp ->
                    mContentBinding.ivQrCode.setImageBitmap(bmp)
                }
            }

            // If the map has no "failureTime" key, string interpolation puts the text "null" into
            // the tip.
            val deadline = resp.content?.get("failureTime")

            mContentBinding.tvTip.text =
                "支持微信、支付宝扫码支付，\n二维码有效期截止 $deadline 过期"
        } else {
            ToastUtils.showTextToast(resp.message)
            finish()
        }
    }

    /**
     * 生成二维码
     */
    fun encodeQrCode(
        content: String,
        size: Int = 500,
        darkColor: Int = Color.BLACK,
        lightColor: Int = Color.WHITE,
    ): Bitmap? {
        // Any exception thrown while encoding is printed and turned into a null result.
        return try {
            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8" // 设置编码方式
            hints[EncodeHintType.MARGIN] = 1 // 二维码的边框

            val qrCodeWriter = MultiFormatWriter()
            // size is passed as both width and height, so the default asks the writer for a 500 by
            // 500 matrix.
            val bitMatrix: BitMatrix = qrCodeWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hints,
            )
            matrixToBitmap(bitMatrix, darkColor, lightColor)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将 BitMatrix 转换为 Bitmap
     */
    fun matrixToBitmap(matrix: BitMatrix, darkColor: Int, lightColor: Int): Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        // Pixels are stored row by row, with (x, y) at index y * width + x; for a width of 500,
        // the point (3, 2) lands at index 1003.
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) darkColor else lightColor
            }
        }

        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals width because the pixel array has no padding between rows.
        bmp.setPixels(pixels, 0, width, 0, 0, width, height)
        return bmp
    }

    /**
     * Toggles all three controls together; the share and download handlers call it in pairs around
     * each capture.
     */
    fun setButtonsVisible(visible: Boolean) {
        mContentBinding.ivBtnBack.setVisibleOrInvisible(visible)
        mContentBinding.llBtnShare.setVisibleOrInvisible(visible)
        mContentBinding.llBtnDown.setVisibleOrInvisible(visible)
    }
}
