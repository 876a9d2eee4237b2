/*
 * Holds the descriptive, pricing, promotion, limit and user-state attributes of one goods item as
 * nullable values. It exposes one derived flag, which passes the whole object to PriceFormatter
 * and compares the label it returns with the app's common price string.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.utils.PriceFormatter

/**
 * Every constructor field is nullable and defaults to null, so an instance can be built from any
 * subset of values. As a data class, equals, hashCode and copy cover all of these fields,
 * including the var ones, so changing a var field such as collection or showPriceType also changes
 * equality and hashing.
 */
data class GoodsBaseInfo(

        val id: Int? = null,//id
        val name: String? = null,//名称
        val sequenceNumber: String? = null,//序号
        val manufacturer: String? = null,
        val specification: String? = null,//规格
        val minimum: Int? = null,
        val unit: String? = null,//单位
        val supplierName: String? = null,//供应商名称
        val supplierId: Int? = null,//供应商id
        val approvalNumber: String? = null,//批准文号
        val marketingAuthorizationHolder: String? = null,//上市许可持有人
        var productionLicenseNo: String? = null,
        val piece: Int? = null,//piece
        val packages: Int? = null,
        val expirationDate: String? = null,
        val nationalDrugCode: String? = null,//国家医保码
        val productionDate: String? = null,//生产日期
        val multiple: Int? = null,//采购折算倍数
        val platformHandlingRatio: String? = null,
        val seperateType: String? = null,
        val sharedSaleType: Int? = null,
        val sharedBrokerageRatio: Int? = null,//分摊佣金比例
        val platformSharedBrokerageRatio: String? = null,
        val articleNumber: String? = null,//货号
        val warehouseId: String? = null,
        val chineseHerb: Int? = null,
        val goodsBrokerage: String? = null,//佣金
        val whetherShared: Int? = null,//是否共享佣金
        val forSale: Int? = null,
        val sellingPrice: String? = null,//销售价格
        val preferentialType: Int? = null,//平台优惠类型
        val discountIntensity: String? = null,
        val whitePreferential: Int? = null,
        val whitePreferentialAmount: String? = null,
        val startTime: String? = null,
        val endTime: String? = null,
        val baseLimitNumber: Int? = null,
        val baseLimitType: Int? = null,
        val baseLimitStartTime: String? = null,
        val baseLimitEndTime: String? = null,
        val activityPrice: String? = null,
        val labelId: String? = null,
        val priceType: String? = null,
        val whitePrice: String? = null,
        var showPriceType: String? = null,//显示哪一种价格
        var serialNumber: String? = null,
        var category: Int? = null,
        var nearTerm: Boolean? = null,//是否近效期
        var collection: Int? = null,//0未收藏
        var excess: Int? = null,//余量
        var itemGroupList: List<String>? = null,//价格方案
        var deliveryService: Int? = null,//可配送医院数量
        var healthCode: String? = null,//健康码
        var rewardFlag: Int? = null,//商品兼容预约回佣，0不支持，1支持
        var salesmanTip: String? = null,
        var userTip: String? = null



) {
    /**
     * 默认价格方案
     */
    val isDefaultItemGroup: Boolean
        get() {
        // Recomputed on each read with no caching. It needs MyApp.getInstance() to be available
        // and resolves R.string.common_price each time. The check is plain string equality between
        // the first element of PriceFormatter's result and that localized text, so it is true only
        // when the two texts match exactly.
        return PriceFormatter.priceLabelAndValueOf(this).first== MyApp.getInstance().getString(R.string.common_price)
    }


}
