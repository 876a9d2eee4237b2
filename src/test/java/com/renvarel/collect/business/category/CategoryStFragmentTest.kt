/*
 * Exercises the main screen's category tab for supplier 1. It covers the category tree, the goods
 * list in a child fragment that follows the chosen category, a popup of sub-levels, and a filter
 * popup whose first option leaves no goods. Loads are asynchronous, so each step changes the
 * selection and then waits on the goods names.
 */
package com.renvarel.collect.business.category

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.business.goods.GoodsTestKit
import com.renvarel.collect.business.goods.GoodsTestKit.click
import com.renvarel.collect.business.goods.GoodsTestKit.layOut
import com.renvarel.collect.business.goods.GoodsTestKit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The category tab: the tree, the goods of a category and of a sub-category, a filter that finds nothing. */
@RunWith(RobolectricTestRunner::class)
class CategoryStFragmentTest {
    @Test
    fun categoriesNarrowTheGoods() {
        val main = GoodsTestKit.main(1)
        lateinit var tab: CategoryStFragment
        // The lookup repeats until the tab exists, keeping it in tab for the later steps.
        waitFor("category tab") { main.supportFragmentManager.fragments.filterIsInstance<CategoryStFragment>().firstOrNull()?.also { tab = it } != null }
        val tree = tab.binding.recyclerView
        waitFor("tree") { tree.adapter?.itemCount == 3 }
        // Null until the goods fragment and its adapter exist, so the waits compare against
        // concrete sizes or lists.
        fun goods() = tab.childFragmentManager.fragments.filterIsInstance<CategoryGoodsStFragment>().firstOrNull()?.adapter?.items?.map { it.name }
        waitFor("all goods") { goods()?.size == 4 }
        // Tree row 1 narrows the 4 goods to 3.
        tree.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("中西成药") { goods()?.size == 3 }
        click(tab.binding.subtitleText)
        // layOut is applied so the popup's RecyclerView has view holders to click; row 2 is the
        // sub-level picked next.
        val levels = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.also { layOut(it) }
        levels.findViewById<RecyclerView>(R.id.lvGoodsAd)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor("消化系统") { goods() == listOf("奥美拉唑肠溶胶囊") }
        assertEquals("消化系统", tab.binding.subtitleText.text.toString())
        click(tab.binding.footerText)
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.also { layOut(it) }
        // The first filter option only takes effect once tv_sure confirms it, and then the footer
        // label shows the chosen filter.
        filter.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        click(filter.findViewById<TextView>(R.id.tv_sure)!!)
        waitFor("no promoted goods") { goods()?.isEmpty() == true }
        assertEquals("促销商品", tab.binding.footerText.text.toString())
    }
}
