/*
 * Searches 胶囊 from the main screen's search bar and works the resulting goods list. A sort popup's
 * third entry orders by price from high to low. A maker dialog refuses an empty keyword and also
 * searches on the keyboard action, and picking its one result narrows the list to one maker. The
 * remaining row is then bought through the buy dialog into the cart.
 */
package com.renvarel.collect.business.goods

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.business.goods.GoodsTestKit.click
import com.renvarel.collect.business.goods.GoodsTestKit.next
import com.renvarel.collect.business.goods.GoodsTestKit.waitFor
import com.renvarel.collect.business.goods.GoodsTestKit.waitToast
import com.renvarel.collect.dialog.GoodsBuyDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Goods list of a search: sorted by price, filtered by maker (an empty maker search refused), a goods bought from the row. */
@RunWith(RobolectricTestRunner::class)
class GoodsListStActivityTest {
    @Test
    fun sortFilterAndBuyFromTheList() {
        val main = GoodsTestKit.main()
        click(main.findViewById(R.id.searchBar)!!)
        val search = next(SearchStActivity::class.java)
        search.findViewById<EditText>(R.id.edit_text)!!.setText("胶囊")
        // Clicking title_text runs the search typed into edit_text and opens the list screen.
        click(search.findViewById(R.id.title_text)!!)
        val screen = next(GoodsListStActivity::class.java)
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<GoodsListStFragment>().first()
        fun names() = fragment.adapter.items.map { it.name }
        // Two goods match the keyword before any sort or filter.
        waitFor("goods") { names().size == 2 }
        click(screen.findViewById(R.id.llTab1)!!)
        val sort = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.also { GoodsTestKit.layOut(it) }
            .findViewById<RecyclerView>(R.id.recyclerView)!!
        // Sort entry index 2 is the high-to-low price order; the tab label then shows 价格.
        sort.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor("price high to low") { names() == listOf("奥美拉唑肠溶胶囊", "连花清瘟胶囊") }
        assertEquals("价格", screen.findViewById<TextView>(R.id.tvTab1)!!.text.toString())
        click(screen.findViewById(R.id.llTab2)!!)
        val makers = ShadowDialog.getLatestDialog()
        // The search button with an empty field gives only the toast, so the same dialog is reused
        // below.
        click(makers.findViewById(R.id.searchButton)!!)
        waitToast("请输入关键词")
        // the keyboard's search key searches as the button does
        makers.findViewById<EditText>(R.id.searchEdit)!!.apply { setText("阿斯利康"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = makers.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("maker found") { found.adapter!!.itemCount == 1 }
        // Picking the single found maker and then confirming narrows the list to one goods.
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        click(makers.findViewById(R.id.confirmButton)!!)
        waitFor("one maker") { names() == listOf("奥美拉唑肠溶胶囊") }
        click(fragment.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.re_bugGoods)!!)
        val buy = ShadowDialog.getLatestDialog() as GoodsBuyDialog
        // The dialog's quantity shows 1 once loaded, and tvAdName adds that quantity to the cart.
        waitFor("buy dialog") { buy.binding.tvGoodsLabelValue.text.toString() == "1" }
        click(buy.binding.tvAdName)
        waitToast("加入购物车成功")
    }
}
