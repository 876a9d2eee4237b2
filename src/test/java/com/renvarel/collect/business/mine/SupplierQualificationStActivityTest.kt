package com.renvarel.collect.business.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.dialog.ImagePreviewDialog2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SupplierQualificationStActivityTest {
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theChosenSuppliersDetailsAndLicencesOpenFromMine() {
        SettingsKit.login("renmin", "Rm123456")
        MainStActivity.startWithPosition(Robolectric.buildActivity(Activity::class.java).setup().get(), 3)
        val main = Robolectric.buildActivity(MainStActivity::class.java, AppTestKit.started(AppTestKit.MAIN)).setup().visible().get()
        val entry = { main.findViewById<View>(R.id.rvServices)?.let { rv -> texts(rv).firstOrNull { it.text.toString() == "供应商资质" } } }
        waitFor("the supplier entry of Mine") { entry() != null }
        click(generateSequence(entry() as View) { it.parent as? View }.first { it.parent is RecyclerView })
        val page = AppTestKit.next(SupplierQualificationStActivity::class.java)

        val images = page.requireViewById<RecyclerView>(R.id.rvImages)
        waitFor("the licences") { images.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.tvType).visibility)
        assertEquals(true, page.requireViewById<TextView>(R.id.tvContact).text.length > "联系电话：".length)
        waitFor("licence tiles") { images.findViewHolderForAdapterPosition(1) != null }
        click(images.findViewHolderForAdapterPosition(1)!!.itemView)
        val preview = ShadowDialog.getLatestDialog() as ImagePreviewDialog2
        assertEquals("2/2", texts(preview.window!!.decorView).first { it.text.contains("/") }.text.toString())
    }
}
