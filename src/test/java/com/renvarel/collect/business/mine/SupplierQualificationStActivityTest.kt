/*
 * Logs in as renmin, opens 供应商资质 from the Mine services and waits for the supplier's two licence
 * images. It checks that the type is visible and that the contact line holds more than its label.
 * Tapping the second tile opens ImagePreviewDialog2, whose counter must read "2/2".
 */
package com.renvarel.collect.business.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.dialog.ImagePreviewDialog2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SupplierQualificationStActivityTest {
    @Test
    fun theChosenSuppliersDetailsAndLicencesOpenFromMine() {
        SettingsKit.login("renmin", "Rm123456")
        MineTestKit.tapService("供应商资质")
        val page = AppTestKit.next(SupplierQualificationStActivity::class.java)

        val images = page.requireViewById<RecyclerView>(R.id.rvImages)
        waitFor("the licences") { images.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.tvType).visibility)
        // Text longer than the label alone means a phone number follows it.
        assertEquals(true, page.requireViewById<TextView>(R.id.tvContact).text.length > "联系电话：".length)
        // An item count of 2 does not mean the second tile has a view holder yet.
        waitFor("licence tiles") { images.findViewHolderForAdapterPosition(1) != null }
        click(images.findViewHolderForAdapterPosition(1)!!.itemView)
        val preview = ShadowDialog.getLatestDialog() as ImagePreviewDialog2
        // The counter is found as the first text view in the dialog containing a slash.
        assertEquals("2/2", AppTestKit.textViews(preview.window!!.decorView).first { it.text.contains("/") }.text.toString())
    }
}
