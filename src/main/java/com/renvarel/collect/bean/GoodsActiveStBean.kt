/*
 * Holds one goods activity as mutable, nullable fields defaulting to null, including a nested list
 * of activity goods and an end timestamp.
 */
package com.renvarel.collect.bean

import java.io.Serializable

data class GoodsActiveStBean(
    var id: Int? = null,
    var goodsId: Int? = null,
    var activityRule: String? = null,
    var activityType: Int? = null,
    var mustBuy: Int? = null,
    var activityLimit: Int? = null,
    var whenStockShort: Int? = null,
    var description: String? = null,
    var minCount: Int? = null,
    var quantityInsufficient: Boolean? = null,
    var activityGoodsVOList: List<GoodsItemStBean>? = null,
    var endTimestamp: Long? = null
) : Serializable {
    /**
     * Compile-time integer constants, readable without an instance.
     */
    companion object {
        const val SALES_WITH_PRESENT = 4
        const val TRADE_IN = 17
    }
}
