/*
 * Checks the invoice list that opens for an order. An unpaid, unshipped order has no invoices. A
 * shipped one lists "发票1", and its detail copies a PDF address to the clipboard and opens the same
 * address in the PDF preview.
 */
package com.renvarel.collect.business.order.invoice

import android.content.ClipboardManager
import android.content.Context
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InvoiceMainStActivityTest {
    /**
     * Opens the invoice screen for an order and waits until its single list fragment has either
     * rows or its empty view, whichever comes first.
     */
    private fun invoices(orderId: String): InvoiceListStFragment {
        InvoiceMainStActivity.start(OrdersKit.caller(), orderId)
        val screen = Robolectric.buildActivity(InvoiceMainStActivity::class.java, OrdersKit.started()).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<InvoiceListStFragment>().single()
        OrdersKit.waitFor("invoice list") { list.adapter.emptyView != null || list.adapter.items.isNotEmpty() }
        return list
    }

    @Test
    fun shippedOrderOpensItsInvoiceAndUnshippedOneHasNone() {
        OrdersKit.login()
        // An order that has not shipped must list no invoices.
        assertEquals(0, invoices(OrdersKit.order(ship = false)).adapter.items.size)

        // The order is paid and shipped before the list is opened.
        val list = invoices(OrdersKit.order(ship = true))
        OrdersKit.waitFor("invoice row") { list.binding.list.childCount > 0 }
        val row = list.binding.list.getChildAt(0)
        assertEquals("发票1", row.requireViewById<TextView>(R.id.title).text.toString())
        row.performClick()
        val detail = Robolectric.buildActivity(InvoiceDetailStActivity::class.java, OrdersKit.started()).setup().get()
        assertEquals("发票1.pdf", detail.requireViewById<TextView>(R.id.tvInvoiceName).text.toString())
        detail.requireViewById<TextView>(R.id.btnCopy).performClick()
        // The copy button puts the invoice's address on the clipboard.
        val url = (detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The copied address must end in .pdf, and a dialog must be showing.
        assertTrue(url.endsWith(".pdf") && ShadowDialog.getLatestDialog().isShowing)
        detail.requireViewById<TextView>(R.id.btnPreview).performClick()
        val preview = OrdersKit.started()
        assertEquals(PdfPreviewStActivity::class.java.name, preview.component!!.className)
        // The preview must get the same address that was copied.
        assertEquals(url, preview.getStringExtra("url"))
    }
}
