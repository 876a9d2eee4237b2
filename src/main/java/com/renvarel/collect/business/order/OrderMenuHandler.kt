/*
 * Turns an order-menu action code and an order id into navigation: 1 opens invoices, 2 opens
 * waybills and 3 opens the goods screen.
 */
package com.renvarel.collect.business.order

import com.renvarel.collect.business.order.certification.OrderGoodsStActivity
import com.renvarel.collect.business.order.invoice.InvoiceMainStActivity
import com.renvarel.collect.business.order.waybill.WaybillMainStActivity
import functions.ActionCallback

class OrderMenuHandler(private val activity: OrderDetailStActivity) : ActionCallback<Int, String, Unit> {
    override fun invoke(action: Int, orderId: String) {
        // Any other action code does nothing.
        when (action) {
            1 -> InvoiceMainStActivity.start(activity, orderId)
            2 -> WaybillMainStActivity.start(activity, orderId)
            // The goods screen takes a list of order ids, so this one order is wrapped in a
            // one-element list.
            3 -> OrderGoodsStActivity.start(activity, listOf(orderId))
        }
    }
}
