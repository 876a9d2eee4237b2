/*
 * Groups a list of order items under one sales contact, identified by saleId, name and mobile.
 */
package com.renvarel.collect.bean

// 订单分组信息
data class OrderGroup2(
    var saleId: Int? = null,
    var name: String? = null,
    var mobile: String? = null,
    var orderList: List<OrderItem>? = null
) {
    /**
     * The output is labelled OrderGroupItem, and orderList prints through each item's own
     * toString.
     */
    override fun toString(): String {
        return "OrderGroupItem(saleId=$saleId, name=$name, mobile=$mobile, orderList=$orderList)"
    }
}
