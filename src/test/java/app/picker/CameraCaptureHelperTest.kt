/*
 * Drives the guarantee signing screen through picking the back photo of an ID card from its photo
 * dialog. It logs in against the test server, opens the screen, and checks three cases in order:
 * an empty album, a cancelled camera, and an album holding one picture. The last case shows the
 * close button and ends with an upload URL on the attachment of type 2.
 */
package app.picker

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.business.mine.contract.SignGuaranteeStActivity
import com.renvarel.collect.dialog.PhotoSelectDialog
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraCaptureHelperTest {
    /**
     * Opens the photo dialog from the screen's upload image and clicks the dialog view with the
     * given id; the latest dialog is cast to PhotoSelectDialog.
     */
    private fun choose(sign: Activity, option: Int) {
        click(sign.requireViewById(R.id.ivUpdateIdCardDown))
        val dialog = ShadowDialog.getLatestDialog() as PhotoSelectDialog
        click(dialog.findViewById<View>(option)!!)
    }

    @Test
    fun idCardPhotoComesFromTheAlbumOrTheCamera() {
        AppTestKit.server
        // Marks external storage as mounted, so getExternalFilesDir gives a folder later in the
        // test.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("kangjian", "Kj123456") }.content
        SignGuaranteeStActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), ContractStBean(contractNumber = "HT2026-0001"))
        val sign = AppTestKit.next(SignGuaranteeStActivity::class.java)
        AppTestKit.allowPermissions(explained = false)
        // The test treats this close button becoming visible as the sign that a photo was taken
        // in.
        val closeView = sign.requireViewById<View>(R.id.ivCloseIdCardDown)

        // An empty album counts as cancelled: nothing is uploaded.
        choose(sign, 2131232013)
        assertFalse(closeView.visibility == View.VISIBLE)
        // The camera is asked to write into the app's capture folder; cancelling it changes nothing.
        choose(sign, 2131231727)
        val camera = shadowOf(AppTestKit.app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertTrue(camera.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!.toString().contains("/DCIM/"))
        shadowOf(sign).receiveResult(camera, Activity.RESULT_CANCELED, null)
        assertFalse(closeView.visibility == View.VISIBLE)

        // A 40 by 30 PNG is written to the app's external pictures folder, so this time the album
        // pick has a file to select.
        val album = AppTestKit.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        File(album, "idcard-back.png").outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        choose(sign, 2131232013)
        assertTrue(closeView.visibility == View.VISIBLE)
        // Reads the URL of the contract attachment whose attachType is 2, or null while the list
        // or that entry is missing.
        val back = { (sign as SignGuaranteeStActivity).contractViewModel.getFilter().contractDTOList?.firstOrNull { it.attachType == 2 }?.url }
        // The upload finishes asynchronously, so the test polls until the URL contains the
        // server's uploads path.
        waitFor("the uploaded photo") { back()?.contains("/uploads/") == true }
    }
}
