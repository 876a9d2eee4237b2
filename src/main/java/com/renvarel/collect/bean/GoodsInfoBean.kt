/*
 * A nullable data holder for one goods record, with nested classes for base details, instruction
 * text, inventory and pricing. Every property defaults to null, so an instance can be built with
 * any subset of values. Several parts are typed only as Any? or List<Any?>, and prices and
 * quantity are Strings, so callers must parse them and check for null themselves.
 */
package com.renvarel.collect.bean

/**
 * Being a data class, equals, hashCode, copy and componentN cover all nine constructor properties,
 * including the nested objects.
 */
data class GoodsInfoBean(
    val activityVO: Any? = null,
    val deliveryDirections: List<Any?>? = null,
    val goodsBaseInfo: GoodsBaseInfo? = null,
    val goodsChineseHerb: Any? = null,
    val goodsId: Int? = null,
    val goodsInstruction: GoodsInstruction? = null,
    val goodsInventory: GoodsInventory? = null,
    val goodsPicture: List<Any?>? = null,
    val goodsPricing: GoodsPricing? = null
) {
    /**
     * Replaces the generated toString, listing all nine properties in constructor order; nested
     * classes print through their own generated toString.
     */
    override fun toString(): String =
        "GoodsIngoVoStBean(activityVO=$activityVO, deliveryDirections=$deliveryDirections, " +
            "goodsBaseInfo=$goodsBaseInfo, goodsChineseHerb=$goodsChineseHerb, goodsId=$goodsId, " +
            "goodsInstruction=$goodsInstruction, goodsInventory=$goodsInventory, goodsPicture=" +
            "$goodsPicture, goodsPricing=$goodsPricing)"

    /**
     * Prices and dates are Strings and flags or ratios are numeric, with no conversion or checks
     * here, so a null or malformed value only shows up where a caller reads it.
     */
    data class GoodsBaseInfo(
        val activityPrice: String? = null,
        val approvalNumber: String? = null,
        val articleNumber: String? = null,
        val baseLimitNumber: Int? = null,
        val category: Int? = null,
        val chineseHerb: Int? = null,
        val collection: Int? = null,
        val deliveryService: Int? = null,
        val discountIntensity: Int? = null,
        val excess: Int? = null,
        val expirationDate: String? = null,
        val goodsBrokerage: Int? = null,
        val id: Int? = null,
        val manufacturer: String? = null,
        val marketingAuthorizationHolder: String? = null,
        val minimum: String? = null,
        val multiple: Int? = null,
        val name: String? = null,
        val nationalDrugCode: String? = null,
        val nearTerm: Boolean? = null,
        val packages: Int? = null,
        val piece: Int? = null,
        val platformHandlingRatio: Double? = null,
        val platformSharedBrokerageRatio: Int? = null,
        val preferentialType: Int? = null,
        val productionDate: Any? = null,
        val sellingPrice: String? = null,
        val seperateType: String? = null,
        val sequenceNumber: String? = null,
        val sharedBrokerageRatio: Int? = null,
        val sharedSaleType: Int? = null,
        val specification: String? = null,
        val supplierId: Int? = null,
        val supplierName: String? = null,
        val unit: String? = null,
        val warehouseId: String? = null,
        val whetherShared: Int? = null,
        val whitePreferential: Int? = null,
        val whitePreferentialAmount: Int? = null,
        val whitePrice: String? = null
    )

    data class GoodsInstruction(
        val content: String? = null
    )

    /**
     * The quantity is a String, so it must be parsed before any arithmetic.
     */
    data class GoodsInventory(
        val quantity: String? = null
    )

    /**
     * The selling price here is separate from the one in GoodsBaseInfo, and nothing keeps the two
     * in step.
     */
    data class GoodsPricing(
        val afterSaleNum: Int? = null,
        val isshow: Int? = null,
        val marketPrice: String? = null,
        val orderPrice: String? = null,
        val sellingPrice: String? = null,
        val settlementPrice: String? = null
    )
}
