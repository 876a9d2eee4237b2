/*
 * Opens the camera only between onResume and onPause and decodes preview frames until one holds a
 * code. It then looks the code up and leaves for a result screen. The decoded flag is shared by
 * the lifecycle and the frame callback. onResume clears it so a returning user can scan again, and
 * onPreviewFrame sets it so later frames are dropped while the request runs. onPause removes the
 * callback before it releases the camera.
 */
package com.renvarel.collect.business.qr

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.api.CollectApi
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.renvarel.collect.R
import com.renvarel.collect.business.goods.GoodsDetailStActivity
import com.renvarel.collect.viewmodel.ScanViewModel

/**
 * 扫码页：相机预览的每一帧交给 zxing 解码，解出的商品码查询后打开商品详情，查不到时打开扫描结果页；也可改为手动输入。
 */
class ScanStActivity : AppCompatActivity(), Camera.PreviewCallback {

    private val viewModel by lazy { ViewModelProvider(this).get(ScanViewModel::class.java) }
    var camera: Camera? = null
    private var decoded = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScanStActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        // The ?. skips this step when the layout has no ivScanLine.
        findViewById<ImageView>(R.id.ivScanLine)?.setImageResource(viewModel.config.scanLineImg)
        findViewById<View>(R.id.ivBack)?.setOnClickListener { finish() }
        findViewById<View>(R.id.tvInput)?.setOnClickListener { ScanInStActivity.start(this) }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on each resume, so a scan that left the screen and came back decodes again.
        decoded = false
        // With no argument, Camera.open() opens the first back-facing camera. If it returns null,
        // camera stays null and no frames arrive.
        camera = Camera.open()?.apply {
            setPreviewCallback(this@ScanStActivity)
            startPreview()
        }
    }

    override fun onPause() {
        camera?.apply {
            // The callback is removed first, so no frame reaches onPreviewFrame after the camera
            // is released.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        super.onPause()
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        // Frames keep arriving after a code is found, and this drops them until onResume clears
        // the flag.
        if (decoded) return
        val size = camera.parameters.previewSize
        // Reads the whole frame as luminance from the start of the preview data, with no crop and
        // no horizontal mirroring (the final false).
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        // A frame with no readable code throws ReaderException, and the early return waits for the
        // next frame.
        val code = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        }
        // Set before the request starts, so frames that arrive while it runs are not decoded
        // again.
        decoded = true
        viewModel.doRequest({ CollectApi.INSTANCE.checkInviteCode(code) }) {
            // Null or empty content opens the scan result page. Any other content is read as the
            // goods id for the detail page.
            if (it.content.isNullOrEmpty()) {
                ScanResultStActivity.start(this)
            } else {
                GoodsDetailStActivity.start(this, it.content!!.toInt())
            }
            // Runs in both branches, so the scan screen does not stay under the screen it opened.
            finish()
        }
    }
}
