/*
 * Models a shopping-cart response as nested mutable data classes; every property is nullable and
 * defaults to null, so absent fields stay null. Items are grouped into wrappers, each pairing one
 * supplier with its freight rules and goods.
 */
package com.renvarel.collect.bean

data class CartStBean(
    var allNum: Int? = null,
    var cartInfoWrappers: List<CartInfoWrapper>? = null,
    var lapseNum: Int? = null,
    var noLoginForCash: Any? = null,
    var selfEmployedNum: Int? = null,
    var shareInventoryBase: Any? = null,
    var shoppingCartVos: List<Any>? = null,
    var sourceToken: String? = null,
    var totalMoneyDetails: TotalMoneyDetails? = null
) {
    /**
     * goodsIds is stored apart from goodsCartList; nothing here keeps the two in step.
     */
    data class CartInfoWrapper(
        var enterprise: Any? = null,
        var freightRules: FreightRules? = null,
        var goodsCartList: List<GoodsCart>? = null,
        var goodsIds: List<Int>? = null,
        var supplierId: Int? = null,
        var supplierName: String? = null
    ) {
        data class FreightRules(
            var businessId: Int? = null,
            var defaultDescription: String? = null,
            var description: String? = null,
            var differenceAmount: String? = null,
            var freeShippingAmount: String? = null,
            var groupPurchaseDescription: String? = null,
            var id: String? = null,
            var remark: String? = null,
            var thresholdAmount: Double? = null
        )
    }

    /**
     * Amounts here, as in FreightRules except its Double threshold, are strings and must be parsed
     * before any arithmetic.
     */
    data class TotalMoneyDetails(
        var discountAmount: String? = null,
        var freightAmount: String? = null,
        var goodsCountNumber: Int? = null,
        var payAmount: String? = null,
        var totalAmount: String? = null,
        var whiteDiscountAmount: String? = null
    )
}
