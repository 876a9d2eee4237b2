/*
 * Checks the order goods screen twice. Opened with an empty list, it shows no row. Opened from an
 * unpaid order's certification button, it lists the order's goods, and tapping a row opens the
 * certificate screen for that goods id. OrdersKit.started() consumes the last recorded intent, so
 * each screen is built right after the action that starts it.
 */
package com.renvarel.collect.business.order.certification

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.business.goods.GoodsCertificationStActivity
import com.renvarel.collect.business.order.OrderDetailStActivity
import com.renvarel.collect.business.order.OrdersKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderGoodsStActivityTest {
    /**
     * Builds the goods screen from the most recently started intent, so it must follow directly
     * after a start.
     */
    private fun goods(): RecyclerView =
        Robolectric.buildActivity(OrderGoodsStActivity::class.java, OrdersKit.started()).setup().get().requireViewById(R.id.refreshList)

    @Test
    fun listsTheGoodsOfAnOrderAndOpensTheirCertificates() {
        OrdersKit.login()
        OrderGoodsStActivity.start(OrdersKit.caller(), emptyList())
        val none = goods()
        var ticks = 0
        // The condition becomes true on the sixth call, so the main looper runs for about 600 ms
        // before the check that no name view exists.
        OrdersKit.waitFor("empty goods list") { ++ticks > 5 }
        assertEquals(null, none.findViewById<TextView>(R.id.activity_commodity_info_lv_item_tv_name))

        // The default goods of an order is 2003, which the certificate intent must carry.
        OrderDetailStActivity.start2(OrdersKit.caller(), OrdersKit.order(ship = false))
        val detail = Robolectric.buildActivity(OrderDetailStActivity::class.java, OrdersKit.started()).setup().get()
        OrdersKit.waitFor("unpaid order") { detail.requireViewById<TextView>(R.id.tvStatus).text == "待付款" }
        detail.requireViewById<TextView>(R.id.tvBtnCertification).performClick()
        val list = goods()
        OrdersKit.waitFor("goods row") { list.childCount > 0 }
        // The first row must show the name of the ordered goods.
        assertEquals("医用外科口罩", list.getChildAt(0).requireViewById<TextView>(R.id.activity_commodity_info_lv_item_tv_name).text.toString())
        list.getChildAt(0).performClick()
        val next = OrdersKit.started()
        assertEquals(GoodsCertificationStActivity::class.java.name, next.component!!.className)
        // The id extra must carry 2003, the goods id of the order placed above.
        assertEquals(2003, next.getIntExtra("id", 0))
    }
}
