/*
 * Walks the scan flow from a fresh launch: log in, pass the welcome dialog, reach the home tab,
 * grant the camera permission, then feed made-up camera frames to the scan screen. The show helper
 * builds a frame of the camera's preview size and, when given text, paints a QR code into its
 * top-left corner, so the scanner decodes real image data. A frame with no code must leave the
 * screen open. A typed unknown code must lead to the result page. A scanned known code must open
 * its goods detail and close the scanner.
 */
package com.renvarel.collect.business.qr

import android.hardware.Camera
import android.widget.EditText
import android.widget.TextView
import app.api.ApiRepository
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.R
import com.renvarel.collect.WelcomeStActivity
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.goods.GoodsDetailStActivity
import com.renvarel.collect.business.homepage.HomePageStFragment
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScanStActivityTest {
    /** Points the camera at [text] shown as a QR code (null: at nothing) and hands the frame over. */
    private fun show(scan: ScanStActivity, text: String?) {
        val camera: Camera = scan.camera!!
        val size = camera.parameters.previewSize
        // A preview frame holds width*height luma bytes followed by half as many chroma bytes,
        // hence *3/2; for a 640x480 preview that is 307200 + 153600 = 460800 bytes. Filling every
        // byte with 0xFF makes the luma plane white.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 0xFF.toByte() }
        // The code is a square as tall as the preview, so it fits as long as the preview is at
        // least as wide as it is tall. Each dark module sets its luma byte at y*width+x to 0,
        // which is black, and the chroma bytes stay untouched.
        text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size.height, size.height) }?.let { code ->
            for (y in 0 until code.height) for (x in 0 until code.width) if (code[x, y]) frame[y * size.width + x] = 0
        }
        // Hands the frame to the preview callback the scan screen registered on this camera, as a
        // real camera would.
        shadowOf(camera).invokePreviewCallback(frame)
    }

    @Test
    fun scannedGoodsCodeOpensTheGoods_typedUnknownCodeTheResultPage() {
        // AppTestKit.server is evaluated inside the block before the login request is made; the
        // login result's content becomes the session account.
        UserSession.accountInfo = runBlocking { AppTestKit.server; ApiRepository.loginWithPassword("yikang1", "Yk123456") }.content
        Robolectric.buildActivity(WelcomeStActivity::class.java).setup()
        // Taps the valueText view of the newest dialog the welcome screen shows; the main screen
        // is expected to start next.
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.valueText).performClick()
        val main = next(MainStActivity::class.java)
        // The tabs are built once the user's info has come back.
        AppTestKit.waitFor("home tab") { main.supportFragmentManager.fragments.any { it is HomePageStFragment } }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomePageStFragment>().first()
        // first use: the camera permission is explained before it is asked for
        home.binding.ivScan.performClick()
        // Grants the permission that the scan tap asked for before the scan screen is picked up.
        AppTestKit.allowPermissions()
        val scan = next(ScanStActivity::class.java)
        show(scan, null)
        // A frame without a code must not end the scan.
        assertFalse(scan.isFinishing)
        // a code typed by hand that no goods has
        scan.requireViewById<TextView>(R.id.tvInput).performClick()
        val input = next(ScanInStActivity::class.java)
        input.requireViewById<EditText>(R.id.input).setText("690000000000")
        // Submits the typed code; the result page must open for it.
        input.requireViewById<android.view.View>(R.id.rightIcon).performClick()
        next(ScanResultStActivity::class.java)
        // The scan screen is still alive behind the typed-input screens, so its camera callback
        // still decodes this code.
        show(scan, "690123451001")
        // The goods detail receives the goods id as the int extra "id"; for this code the id is
        // 1001.
        assertEquals(1001, next(GoodsDetailStActivity::class.java).intent.getIntExtra("id", 0))
        assertTrue(scan.isFinishing)
    }
}
