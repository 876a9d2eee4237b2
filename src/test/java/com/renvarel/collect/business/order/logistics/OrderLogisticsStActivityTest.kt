/*
 * Drives the parcel-tracking screen for two orders made by OrdersKit. For the unshipped order, the
 * screen must show a toast and close itself. For the shipped order, a parcel page fragment must
 * fill in its carrier, a waybill number and at least one tracking record.
 */
package com.renvarel.collect.business.order.logistics

import com.renvarel.collect.business.order.OrdersKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderLogisticsStActivityTest {
    /**
     * Calls the screen's own start method first, then builds the activity from the intent
     * OrdersKit.started() gives back, so the screen receives the extras that start put in.
     */
    private fun open(orderId: String): OrderLogisticsStActivity {
        OrderLogisticsStActivity.start(OrdersKit.caller(), orderId)
        return Robolectric.buildActivity(OrderLogisticsStActivity::class.java, OrdersKit.started()).setup().get()
    }

    @Test
    fun shippedOrderShowsItsParcelAndUnshippedOneHasNone() {
        OrdersKit.login()
        val unpaid = open(OrdersKit.order(ship = false))
        OrdersKit.waitFor("no parcel") { OrdersKit.toast() == "暂无包裹信息" }
        assertTrue(unpaid.isFinishing)

        val screen = open(OrdersKit.order(ship = true))
        var page: LogisticsItemStFragment? = null
        // The parcel fragment can be present before its view exists, so this polls until a
        // fragment with a created view turns up, because its binding is read next.
        OrdersKit.waitFor("parcel page") { page = screen.supportFragmentManager.fragments.filterIsInstance<LogisticsItemStFragment>().firstOrNull { it.view != null }; page != null }
        val b = page!!.binding
        assertEquals("京东物流", b.tvCompany.text.toString())
        assertTrue(b.tvWaybillNo.text.startsWith("SF"))
        // A null adapter counts as zero rows, so the wait holds until the records list is bound
        // and has at least one item.
        OrdersKit.waitFor("records") { b.rvRecords.adapter?.itemCount ?: 0 > 0 }
    }
}
