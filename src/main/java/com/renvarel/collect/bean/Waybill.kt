/*
 * Pairs a shipment number with its PDF for one sub-order after receipt is confirmed.
 */
package com.renvarel.collect.bean

// 确认收货后子单列表
data class Waybill(
    var pdf: String? = null,
    var shipmentNumber: String? = null
) {
    /**
     * The output is labelled WaybillItem.
     */
    override fun toString(): String {
        return "WaybillItem(pdf=$pdf, shipmentNumber=$shipmentNumber)"
    }
}
