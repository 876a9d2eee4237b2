package com.renvarel.collect.business.mine.qualification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QualificationsStActivityTest {
    @Test
    fun ownQualificationsAuthorisedSuppliersAndGuide() {
        val a = QualKit.open("kangjian", "Kj123456")
        val own = QualKit.own(a)!!.binding
        assertEquals("康健大药房", own.tvShopName.text.toString())
        assertEquals(listOf("营业执照", "药品经营许可证"), own.imgViews.data.map { it.name })
        assertEquals(View.VISIBLE, own.layoutBottom.visibility)
        val tabs = a.findViewById<RecyclerView>(R.id.recyclerView)!!
        val pager = a.findViewById<ViewPager2>(R.id.pager)!!
        // Tapping the tab already shown changes nothing; 授权供应商 lists both suppliers.
        QualKit.tapRow(tabs, 0)
        assertEquals(0, pager.currentItem)
        QualKit.tapRow(tabs, 1)
        assertEquals(1, pager.currentItem)
        val suppliers = { a.supportFragmentManager.fragments.filterIsInstance<AuthorizeSupplierStFragment>().first().adapter.items }
        waitFor("suppliers") { suppliers().size == 2 }
        assertEquals("华东医药供应链有限公司", suppliers()[0].supplierName)
        // 资质说明: the guide picture's host cannot be reached here, so its failure view shows.
        QualKit.tapRow(tabs, 2)
        assertEquals(2, pager.currentItem)
        val guide = a.supportFragmentManager.fragments.filterIsInstance<PlatformQualificationDescriptionStFragment>().single().binding.root
        waitFor("guide failure view") { guide.findViewById<TextView>(R.id.fifthLabelView)?.text?.toString() == "加载失败~" }
    }
}
