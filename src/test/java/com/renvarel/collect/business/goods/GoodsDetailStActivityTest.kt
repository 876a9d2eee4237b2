/*
 * Opens 奥美拉唑肠溶胶囊 from the category tab's goods list for supplier 1 and checks its detail screen.
 * It checks price and stock, and that the quantity can't go below 1 but two increments bring it to
 * 3. Finally it adds the goods to the cart, which puts 1 on the cart badge.
 */
package com.renvarel.collect.business.goods

import android.widget.TextView
import com.renvarel.collect.R
import com.renvarel.collect.business.category.CategoryGoodsStFragment
import com.renvarel.collect.business.goods.GoodsTestKit.click
import com.renvarel.collect.business.goods.GoodsTestKit.next
import com.renvarel.collect.business.goods.GoodsTestKit.waitFor
import com.renvarel.collect.business.goods.GoodsTestKit.waitToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Goods detail from the category tab: price, stock, the quantity kept to the purchase rules, added to the cart. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailStActivityTest {
    @Test
    fun detailQuantityAndAddToCart() {
        val main = GoodsTestKit.main(1)
        var goods: CategoryGoodsStFragment? = null
        // The goods fragment sits inside another fragment, so child fragment managers are
        // searched; the wait also needs the wanted goods in the adapter, not just the fragment.
        waitFor("category goods") { goods = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CategoryGoodsStFragment>().firstOrNull(); goods?.adapter?.items?.any { it.name == "奥美拉唑肠溶胶囊" } == true }
        val row = goods!!.adapter.items.indexOfFirst { it.name == "奥美拉唑肠溶胶囊" }
        click(goods!!.binding.list.findViewHolderForAdapterPosition(row)!!.itemView)
        val detail = next(GoodsDetailStActivity::class.java)
        fun text(id: Int) = detail.findViewById<TextView>(id)!!.text.toString()
        waitFor("detail") { text(R.id.titleText) == "奥美拉唑肠溶胶囊" }
        assertEquals("¥ 26.50", text(R.id.priceTextView))
        assertEquals("库存：150", text(R.id.salesText))
        assertEquals("1", text(R.id.serviceText))
        // image2 lowers and image1 raises the quantity: lowering from 1 is refused and leaves 1,
        // and two raises then give 3.
        click(detail.findViewById(R.id.image2)!!)
        waitToast("小于最小购买量")
        assertEquals("1", text(R.id.serviceText))
        click(detail.findViewById(R.id.image1)!!)
        click(detail.findViewById(R.id.image1)!!)
        assertEquals("3", text(R.id.serviceText))
        click(detail.findViewById(R.id.tvBtnAddCart)!!)
        waitToast("加入购物车成功")
        // The badge reads 1 although 3 units were added, so it doesn't show the unit count.
        waitFor("cart badge") { text(R.id.cartBadge) == "1" }
    }
}
