/*
 * Checks the waybill screens for two orders. The unshipped order's waybill list ends empty. The
 * shipped order's list shows a row that leads to the detail screen, where the shipment number can
 * be copied and the PDF preview opened. The waybills helper starts the main screen, takes its
 * single list fragment and waits until the list has either items or its empty view.
 */
package com.renvarel.collect.business.order.waybill

import android.widget.TextView
import com.renvarel.collect.R
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.business.order.OrdersKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WaybillMainStActivityTest {
    private fun waybills(orderId: String): WaybillListStFragment {
        WaybillMainStActivity.start(OrdersKit.caller(), orderId)
        val screen = Robolectric.buildActivity(WaybillMainStActivity::class.java, OrdersKit.started()).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<WaybillListStFragment>().single()
        // Either condition ends the wait; the unshipped case depends on the empty view, since no
        // items ever arrive for it.
        OrdersKit.waitFor("waybill list") { list.adapter.emptyView != null || list.adapter.items.isNotEmpty() }
        return list
    }

    @Test
    fun shippedOrderOpensItsWaybillAndUnshippedOneHasNone() {
        OrdersKit.login()
        assertEquals(0, waybills(OrdersKit.order(ship = false)).adapter.items.size)

        val list = waybills(OrdersKit.order(ship = true))
        // Adapter items can exist before the RecyclerView lays out any rows, so the test waits for
        // a child view before reading row 0.
        OrdersKit.waitFor("waybill row") { list.binding.list.childCount > 0 }
        val row = list.binding.list.getChildAt(0)
        assertTrue(row.requireViewById<TextView>(R.id.tv_content).text.startsWith("出库单：SF"))
        row.performClick()
        // The row click only records a start request; the detail screen is built here from the
        // intent that request produced.
        val detail = Robolectric.buildActivity(WaybillDetailStActivity::class.java, OrdersKit.started()).setup().get()
        assertTrue(detail.requireViewById<TextView>(R.id.tvShipmentNumber).text.startsWith("出库单号：SF"))
        detail.requireViewById<TextView>(R.id.btnCopyShipmentNumber).performClick()
        OrdersKit.waitFor("copied") { OrdersKit.toast() == "复制成功" }
        detail.requireViewById<TextView>(R.id.btnPreviewPdf).performClick()
        // The PDF button counts as working when the next started intent targets the preview
        // activity.
        assertEquals(PdfPreviewStActivity::class.java.name, OrdersKit.started().component!!.className)
    }
}
