/*
 * Walks a user from the Mine tab through the white-bar credit application. The path runs from the
 * opening prompt to the materials introduction, then through a three-step form hosted in one
 * activity, the H5 page and finally the status page. The private tap helper spaces every click,
 * rows waits until the step fragment on screen has laid out the expected rows, and upload drives
 * one upload box through the photo dialog's album entry. The steps must run in order, and the list
 * is fetched again after each next-step tap because each step brings its own rows.
 */
package com.renvarel.collect.business.mine.factoring

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit.allowPermissions
import com.renvarel.collect.AppTestKit.app
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.MineTestKit
import com.renvarel.collect.business.mine.factoring.h5.WhiteBarH5StActivity
import com.renvarel.collect.dialog.OpenAccountConfirmDialog
import com.ypx.imagepicker.ImagePicker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApplyOpenWhiteBarFlowTest {
    /**
     * Sleeps 520 ms before each click; every tap in this class goes through here except the badge
     * click after the last step.
     */
    private fun tap(v: View) {
        Thread.sleep(520)
        v.performClick()
    }

    /** The rows of the step on screen. */
    private fun rows(form: ApplyOpenWhiteBarStActivity, count: Int): RecyclerView {
        // Reads the list afresh on each poll, from the last ApplyOpenWhiteBarStFragment and only
        // while it is added, so a step's new fragment replaces the old rows.
        var list: RecyclerView? = null
        waitFor("$count rows") {
            list = form.supportFragmentManager.fragments.filterIsInstance<ApplyOpenWhiteBarStFragment>().lastOrNull()?.takeIf { it.isAdded }?.binding?.list
            // Succeeds only when the adapter reports exactly count items and every one has a bound
            // view holder, so callers can index 0 until count without null checks; rows(form, 3)
            // keeps polling while row 2 is still unbound.
            list?.adapter?.itemCount == count && (0 until count).all { list!!.findViewHolderForAdapterPosition(it) != null }
        }
        return list!!
    }

    /** Uploads the gallery's picture through an upload box of a row, as the photo dialog's album entry does; the first one [asks] for the album's permissions. */
    private fun upload(list: RecyclerView, row: Int, box: Int, asks: Boolean = false) {
        // box is a layout id inside the row's item view; its ivFrame opens the photo dialog, whose
        // detail view is the album entry.
        val views = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(box)!!
        tap(views.findViewById(R.id.ivFrame)!!)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.detail)!!)
        // Callers pass asks = true only for the first upload of the test.
        if (asks) allowPermissions()
        // The upload counts as done once the box's ivImg turns visible.
        waitFor("upload") { views.findViewById<View>(R.id.ivImg)!!.visibility == View.VISIBLE }
    }

    @Test
    fun creditAppliedStepByStep_missingApplicantTypeRefused() {
        // Seeds the picker's gallery folder with one 40 by 30 PNG before any album pick below.
        ImagePicker.galleryDir = File(app.cacheDir, "gallery").apply { mkdirs() }
        File(ImagePicker.galleryDir, "doc.png").outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val mine = MineTestKit.mineTab("kangtai", "Kt123456").bindingOf()
        // Mine → 开通白条 (no application yet) → the opening prompt
        waitFor("credit entry") { mine.icOpenWhiteBar.isShown }
        tap(mine.icOpenWhiteBar)
        tap(MineTestKit.shown(OpenAccountConfirmDialog::class.java).findViewById(R.id.tvOpenAccount)!!)
        val intro = next(ApplyOpenWhiteBarIntroduceStActivity::class.java)
        waitFor("materials") { intro.findViewById<View>(R.id.tvReady)?.isShown == true }
        tap(intro.findViewById(R.id.tvReady)!!)
        val form = next(ApplyOpenWhiteBarStActivity::class.java)
        val nextStep = form.findViewById<TextView>(R.id.tvNextStep)!!
        // Step one has two rows: row 0 takes the applicant type and a phone number, row 1 holds
        // three upload boxes.
        var list = rows(form, 2)
        // Pressing next before an applicant type is chosen is refused with a toast asking for one.
        tap(nextStep)
        waitToast("请选择申请人类型")
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.label7)!!)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.editFourth)!!.setText("13800000031")
        // secondUploadViews is uploaded first, so it is the upload that grants the album's
        // permissions.
        for (box in listOf(R.id.secondUploadViews, R.id.firstUploadViews, R.id.thirdUploadViews)) upload(list, 1, box, asks = box == R.id.secondUploadViews)
        // Next is pressed only after the name read from the uploads shows in row 1's captionText.
        waitFor("ID card read") { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.captionText)?.text?.toString() == "陈静" }
        tap(nextStep)
        // The second step has three rows, each with one upload box under a different id.
        list = rows(form, 3)
        listOf(R.id.uploadViews, R.id.upload_views, R.id.constraintUploadViewsUploadViews).forEachIndexed { row, box -> upload(list, row, box) }
        val model = androidx.lifecycle.ViewModelProvider(form).get(com.renvarel.collect.viewmodel.QualificationViewModel::class.java)
        // Waits on the view model rather than the views: every licence item must report ocrSuccess
        // 1 before next is pressed.
        waitFor("licences read") { model.licenseItems.all { it.ocrInfo?.ocrSuccess == 1 } }
        tap(nextStep)
        // The third step has two rows with one upload box each.
        list = rows(form, 2)
        upload(list, 0, R.id.uploadUploadViews)
        upload(list, 1, R.id.constraintUploadUploadViews)
        tap(nextStep)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.badgeText)!!.performClick()
        // The credit H5 page asks for the camera first.
        allowPermissions()
        val h5 = next(WhiteBarH5StActivity::class.java)
        // The credit H5 flow ends on its "passed" page, which hands back to the app's status page.
        val web = h5.findViewById<WebView>(R.id.webView)!!
        // Calls the WebView client directly with a hand-built main-frame GET for INTERCEPT_URL
        // instead of loading a page; the status activity is then expected to start.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(WhiteBarH5StActivity.INTERCEPT_URL)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val status = next(ApplyOpenWhiteBarStatusStActivity::class.java)
        // The title 资质审核中 (qualification under review) shows the status page loaded.
        waitFor("status") { status.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "资质审核中" }
    }
}
