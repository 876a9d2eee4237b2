/*
 * Signs a contract and its guarantee in the app as minsheng. First a picture is placed in the
 * image picker's gallery. From Mine the first of two waiting contracts is chosen, and the contract
 * screen enables commit after the reading time and shows the filled terms. The guarantee screen
 * refuses an empty commit, reads the ID number from the picked card and takes a signature from
 * SignatureStActivity as an activity result. After preview and confirmation the H5 auth screen
 * opens. Its ContractWebChromeClient grants the camera only to the page's own origin and passes
 * the camera photo back to the file chooser. Finally both screens finish, and HT2026-0032 is the
 * one signed contract listed.
 */
package com.renvarel.collect.business.mine.contract

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.allowPermissions
import com.renvarel.collect.AppTestKit.app
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.bean.ContractReq
import com.renvarel.collect.business.mine.MineTestKit
import com.renvarel.collect.business.mine.contract.h5.ContractAuthH5StActivity
import com.renvarel.collect.business.mine.contract.h5.ContractWebChromeClient
import com.renvarel.collect.dialog.CommonListDialog
import com.renvarel.collect.dialog.ToMiniProgramDialog
import com.renvarel.collect.view.CustomSignatureView
import com.ypx.imagepicker.ImagePicker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SignContractFlowTest {
    /** Taps [v] once the screens' click debounce has passed. */
    private fun tap(v: View) {
        // 520 ms leaves a margin past the screens' debounce.
        Thread.sleep(520)
        v.performClick()
    }

    /** Picks the gallery's picture for an ID card side through the photo dialog's album entry. */
    private fun pickIdCard(side: View) {
        // Tapping a card side opens the photo dialog; its detail view is the album entry.
        tap(side)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.detail)!!)
    }

    @Test
    fun contractAndGuaranteeSigned_previewWithoutSignatureRefused() {
        // Set before any pick, so the picker reads its pictures from this folder.
        ImagePicker.galleryDir = File(app.cacheDir, "gallery").apply { mkdirs() }
        // A 40 by 30 PNG is the only picture in the gallery.
        File(ImagePicker.galleryDir, "id.png").outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val mine = MineTestKit.mineTab("minsheng", "Ms123456").bindingOf()
        // Mine → 签署合同: two contracts wait, the first is chosen; without WeChat the app's own signing screens open.
        waitFor("contract to sign") { mine.tvToBeSigned.isShown }
        tap(mine.ivRegisterLoanYyg)
        val chooser = MineTestKit.shown(CommonListDialog::class.java).findViewById<RecyclerView>(R.id.list)!!
        waitFor("two contracts") { chooser.adapter?.itemCount == 2 && chooser.findViewHolderForAdapterPosition(0) != null }
        tap(chooser.findViewHolderForAdapterPosition(0)!!.itemView)
        // Clicked without the debounce wait; the SignContractStActivity intent is then picked out
        // by class name.
        MineTestKit.shown(ToMiniProgramDialog::class.java).findViewById<TextView>(R.id.badgeText)!!.performClick()
        val contract = Robolectric.buildActivity(SignContractStActivity::class.java, AppTestKit.started(SignContractStActivity::class.java.name)).setup().visible().get()
        val commit = contract.findViewById<TextView>(R.id.cardTitleText)!!
        // The commit label shows this text only when the reading time is over.
        waitFor("reading time over") { commit.text.toString() == "提交并进入下一步" }
        // The terms are filled in: the payment date, the purchase targets and the credit, in figures and in capitals.
        val terms = AppTestKit.textViews(contract.supportFragmentManager.fragments.single { it is ContractPurchaseSalesPreviewStFragment }.requireView()).joinToString("\n") { it.text.toString() }
        // The joined terms are also the failure message, and excluding "null" catches a field left
        // unfilled.
        assertTrue(terms, "乙方应于  次  月  25  日前" in terms && "不低于  240000.00  元(大写  贰拾肆万元整  )" in terms && "(大写  贰万元整  )" in terms && "null" !in terms)
        tap(commit)
        val guarantee = next(SignGuaranteeStActivity::class.java)
        // The guarantee screen asks for the camera and album at once.
        allowPermissions(explained = false)
        tap(guarantee.findViewById(R.id.tvCommit)!!)
        waitToast("数据不能为空")
        pickIdCard(guarantee.findViewById(R.id.ivUpdateIdCardUp)!!)
        // The number appears once the picked front side has been processed.
        waitFor("ID number read") { guarantee.findViewById<TextView>(R.id.tvGuarantorIdCard)!!.text.toString() == "担保人身份证号:330106198001010132" }
        pickIdCard(guarantee.findViewById(R.id.ivUpdateIdCardDown)!!)
        tap(guarantee.findViewById(R.id.rlSignature)!!)
        // The signature pad is started for a result; its request is kept so the result can be
        // delivered back below.
        val request = shadowOf(guarantee).nextStartedActivityForResult
        val pad = Robolectric.buildActivity(SignatureStActivity::class.java, request.intent).setup().get()
        val view = pad.findViewById<CustomSignatureView>(R.id.cusSigView)!!
        val t = SystemClock.uptimeMillis()
        // Four events draw one stroke: down at x 10, moves to 60 and 120, up at 120, with y always
        // half of x, so the line runs from (10, 5) to (120, 60).
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 120f)
            .forEach { (a, x) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, x / 2, 0)) }
        // This view confirms the pad, which then finishes with its result.
        tap(pad.findViewById(R.id.txtCustNameValue)!!)
        assertTrue(pad.isFinishing)
        // Robolectric delivers no result by itself, so the pad's code and intent are handed to the
        // guarantee screen by hand.
        shadowOf(guarantee).receiveResult(request.intent, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        // The redo control shows once a signature has been accepted.
        assertTrue(guarantee.findViewById<View>(R.id.ivRedo)!!.visibility == View.VISIBLE)
        tap(guarantee.findViewById(R.id.tvCommit)!!)
        waitFor("guarantee preview") { guarantee.findViewById<View>(R.id.confirmLayout)!!.visibility == View.VISIBLE }
        tap(guarantee.findViewById(R.id.tvConfirmSign)!!)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.badgeText)!!.performClick()
        val auth = next(ContractAuthH5StActivity::class.java)
        // The auth page's url must carry the company-auth path.
        assertTrue(auth.intent.getStringExtra("url")!!.contains("h5/company-auth-132-2"))
        // The page's own site may use the camera, another site may not.
        val web = auth.findViewById<WebView>(R.id.webView)!!
        val chrome = shadowOf(web).webChromeClient as ContractWebChromeClient
        val page = Uri.parse(auth.intent.getStringExtra("url"))
        // Each site gets one camera request: first the page's own origin built from its scheme and
        // authority, then a foreign origin.
        val granted = listOf("${page.scheme}://${page.authority}/", "https://elsewhere.example/").map { site ->
            var answer: Boolean? = null
            chrome.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse(site)
                override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<out String>?) { answer = true }
                override fun deny() { answer = false }
            })
            // The answer stays null if the client neither grants nor denies, which also fails the
            // comparison below.
            answer
        }
        assertEquals(listOf(true, false), granted)
        // The page asks for a photo; the camera saves it and answers OK with an empty intent. DCIM lies in the
        // external storage, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        var chosen: Array<Uri>? = null
        // The callback keeps the URIs chosen; an image type with capture enabled makes the client
        // start the camera for a result.
        chrome.onShowFileChooser(web, { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = true
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        })
        val camera = shadowOf(auth).nextStartedActivityForResult
        val photo = File(chrome.fileChooserHandler.cameraImagePath)
        // One byte is written so the photo file exists and is non-empty before the result arrives.
        photo.writeBytes(byteArrayOf(1))
        // The empty intent carries no data, so the chosen URI must come from the camera path, as
        // the next assertion checks.
        shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        assertEquals(photo.path, chosen?.single()?.path)
        assertTrue(guarantee.isFinishing && contract.isFinishing)
        // single throws unless exactly one of business 2's contracts has a signature time, and
        // that one must be HT2026-0032.
        assertEquals("HT2026-0032", runBlocking { ApiRepository.queryContractList(1, ContractReq(businessId = "2")) }.content!!.list!!.single { !it.signatureTime.isNullOrEmpty() }.contractNumber)
    }
}
