/*
 * Holds one goods record for an activity as plain mutable data, with no logic of its own. Every
 * property is nullable and defaults to null, so the class can be built with no arguments and
 * filled in later by name or through setters.
 */
package com.renvarel.collect.bean

import java.io.Serializable

/**
 * Equality and hashCode come from all constructor properties, and since each is a var, changing
 * one while the object is a map key or set member breaks lookup. Prices and counts held as String
 * must be parsed before doing arithmetic.
 */
data class ActivityGoods(var shareInventoryId: String?=null, var goodsId: String?=null,
                         var userId: String?=null, var activityGoodsId: Int? = null,
                         var activityType: Int? = null, var goodsName: String?=null,
                         var manufacturer: String?=null, var activityGoodsPic: String?=null,
                         var specifications: String?=null, var name: String?=null,
                         var sourceGoodsId: String?=null, var source: Int? = null,
                         var unit: String?=null,var approvalNumber: String?=null,
                         var piece: String?=null, var quantity: Int? = null,
                         var articleNumber: String?=null, var inventoryNum: String?=null,
                         var prompt: Boolean? = null, var sellingPrice: String?=null,
                         var exchangeCount: String?=null, var exchangePrice: String?=null,
                         var selection: Int? = null, var originalPrice: String?=null,
                         var createTime: String?=null, var expirationTime: String?=null,
                         var nationalDrugCode: String?=null, var collection: Int? = null,
                         var goodsCheckMes: String?=null, var checkStatus: Int?=null,
                         var supplerErpCode:String?=null) :Serializable
