/*
 * Holds one gift goods record whose fields are all nullable and default to null, and turns five of
 * them into label-value pairs.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.utils.orDash

data class GiftGoodsDetailInfoStBean(
    var businessName:String?  = null,
    var businessId: String? =null,
    var commonName: String? = null,
    var content: String? = null,
    var goodsName: String? = null,
    var goodsSn: String? = null,
    var goodsStatus: Int? = null,
    var id: String? = null,
    var manufacturer: String? = null,
    var marketPrice: String? = null,
    var quantity: Int? = null,
    var sellingPrice: String? = null,
    var settlementPrice: String? = null,
    var source: Int? = null,
    var sourceGoodsId: Int? = null,
    var specification: String? = null,
    var unit: String? = null
){
    /**
     * Entries come out in a fixed order: goodsName, commonName, manufacturer, specification, unit.
     * The other fields are left out.
     */
    fun toLabeledList(): List<Pair<String, String?>> {
        return mutableListOf<Pair<String, String?>>().apply {
            add("商品名称" to goodsName.orDash())
            add("简称" to commonName.orDash())
            add("生产厂家" to manufacturer.orDash())
            add("规格" to specification.orDash())
            // Unlike the four entries above, unit skips orDash, so this value can be null. That is
            // why the list's value type is String?.
            add("单位" to unit)
        }
    }
}
