/*
 * Holds one delivery method for an order: its code, its display name, the business it belongs to,
 * and its create, update and delete times.
 */
package com.renvarel.collect.bean

// 下单交付方式
data class Delivery(
    var businessId: String? = null,
    var createTime: String? = null,
    var deleteTime: String? = null,
    var deliveryMethodCode: String? = null,
    var deliveryMethodName: String? = null,
    var id: String? = null,
    var updateTime: String? = null
) {
    /**
     * The output is labelled DeliveryStBean and lists all seven fields.
     */
    override fun toString(): String {
        return "DeliveryStBean(businessId=$businessId, createTime=$createTime, deleteTime=$deleteTime, deliveryMethodCode=$deliveryMethodCode, deliveryMethodName=$deliveryMethodName, id=$id, updateTime=$updateTime)"
    }
}
