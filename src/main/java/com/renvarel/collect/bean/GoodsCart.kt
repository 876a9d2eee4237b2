/*
 * Holds one cart entry as a mutable, serializable data class in which every constructor property
 * is nullable and has a default, so an instance can be built with no arguments and filled field by
 * field. Entries can nest: ineffective holds further GoodsCart values, and activity details sit in
 * the nested ActivityVo type.
 */
package com.renvarel.collect.bean

import java.io.Serializable

/**
 * Only manage (false) and ineffective (a new empty ArrayList per instance) start non-null; every
 * other field starts as null, so readers must handle null. Because this is a data class, equals,
 * hashCode and copy cover all these constructor properties. copy is shallow, so a copied entry
 * shares the same ineffective list object with its source, and mutating that list changes both.
 */
data class GoodsCart(
        var manage: Boolean? = false,
        var goodDetail: GoodsItemStBean? = null,
        var ineffective: MutableList<GoodsCart>? = arrayListOf(),
        var activityGoodsId: Int? = null,
        var activityGoodsList: List<ActivityGoods>? = null,
        var activityPrice: String? = null,
        var activityPriceQuantity: Int? = null,
        var activityType: Int? = null,
        var activityVo: ActivityVo? = null,
        var averagePrice: String? = null,
        var basicPrice: String? = null,
        var basicPriceQuantity: Int? = null,
        var checkStatus: Int? = null,
        var collection: Int? = null,
        var deliveryService: Int? = null,
        var discountIntensity: String? = null,
        var excess: Int? = null,
        var goodsCheckMes: String? = null,
        var goodsId: Int? = null,
        var goodsInfo: Any? = null,
        var goodsList: List<GoodsItemStBean>? = null,
        var goodsQuantity: Int? = null,
        var goodsTotalAmount: String? = null,
        var groupId: String? = null,
        var groupType: String? = null,
        var id: String? = null,
        var inventoryNum: Int? = null,
        var isActivityGoods: Int? = null,
        var itemType: Int? = null,
        var mainGoodsId: Int? = null,
        var maxBuyNumber: Int? = null,
        var minxBuyNumber: Int? = null,
        var nationalDrugCode: String? = null,
        var preferentialType: Int? = null,
        var saleId: Int? = null,
        var selection: Int? = null,
        var sellingPrice: String? = null,
        var seperateType: Any? = null,
        var shareInventoryId: Int? = null,
        var source: Int? = null,
        var supplerErpCode: String? = null,
        var supplierId: Int? = null,
        var supplierName: String? = null,
        var uniqueId: Int? = null,
        var whitePreferentialAmount: String? = null,
        var whitePrice: String? = null,
        var whitePriceQuantity: Int? = null,
        var isUpdateQuantity: Boolean? = null,
        var quantity: Int? = null,
        var activityQuantity: Int? = null,
        var expirationTime: String? = null,//过期时间
        var activityFlag: String? = null,       // 活动标志
        var salesPersonId: Int? = null,         // 销售员id
        var rewardFlag: Int? = null,
        var receiveTip: String? = null,
        var useTip: String? = null,
        var rewardName: String? = null,
        var rewardNumber: String? = null,
        var rewardNumberRatio: String? = null
) : Serializable {
    // Declared nested rather than inner, so it keeps no reference to an enclosing GoodsCart and
    // can be created and serialized on its own; all fields default to null, and equality compares
    // every one of them.
    data class ActivityVo(
            var activityGoodsVOList: List<ActivityGoods>? = null,
            var activityLimit: Int? = null,
            var activityRule: Int? = null,
            var activityType: Int? = null,
            var description: Any? = null,
            var goodsId: Int? = null,
            var id: String? = null,
            var minCount: Int? = null,
            var modifyGift: Int? = null,
            var mustBuy: Int? = null,
            var quantityInsufficient: Boolean? = null,
            var userType: Int? = null,
            var whenStockShort: Int? = null
    ) : Serializable
}
