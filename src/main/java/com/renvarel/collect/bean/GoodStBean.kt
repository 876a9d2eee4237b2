/*
 * Carries one goods entry with cart, store, supplier, pricing and discount fields. Every field is
 * nullable and defaults to null, so an instance can be built from partial data.
 */
package com.renvarel.collect.bean

/**
 * Apart from the integer goodsId, every field is a String, including prices, amounts and quantity,
 * so callers must parse those values before any arithmetic.
 */
data class GoodStBean(
    val cartId: String? = null,
    val createTime: String? = null,
    val expirationTime: String? = null,
    val goodsId: Int? = null,
    val groupId: String? = null,
    val groupType: String? = null,
    val id: String? = null,
    val itemType: String? = null,
    val manufacturer: String? = null,
    val name: String? = null,
    val purchaseQuantity: String? = null,
    val selection: String? = null,
    val sellingPrice: String? = null,
    val source: String? = null,
    val storeId: String? = null,
    val supplierId: String? = null,
    val supplierName: String? = null,
    val uniqueId: String? = null,
    val userId: String? = null,
    val baseLimitType: String? = null,
    val preferentialType: String? = null,
    val discountIntensity: String? = null,
    val whitePreferential: String? = null,
    val whitePreferentialAmount: String? = null,
    val activityPrice: String? = null,
    val whitePrice: String? = null,
    val specification: String? = null
)
