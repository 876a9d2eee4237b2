/*
 * Serializable holder of order fields and cart lines; every field is nullable with a default, so
 * an instance can start empty and be filled in.
 */
package com.renvarel.collect.bean

import java.io.Serializable

data class SubmitOrderReq(
    var cartParams: MutableList<CartParam>? = mutableListOf(),
    var channel: Int? = null,
    var deliveryMethodId: String? = null,
    var invoice: Int? = null,
    var payType: String? = null,
    var saleId: String? = null,
    var salesPersonId: Int? = null,
    var source: Int? = null,
    var sourceToken: String? = null,
    var storeId: String? = null
) : Serializable {
    /**
     * Per-line ids here are Int, while the outer saleId and storeId are String.
     */
    data class CartParam(
        var goodsId: Int? = null,
        var groupType: String? = null,
        var itemType: Int? = null,
        var quantity: Int? = null,
        var saleId: Int? = null,
        var salesPersonId: Int? = null,
        var storeId: Int? = null,
        var supplierId: Int? = null,
        var uniqueId: Int? = null
    ) : Serializable
}
