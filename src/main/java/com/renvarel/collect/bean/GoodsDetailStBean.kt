/*
 * Holds one product's detail data and turns it into display text. The properties have public
 * getters and private setters, and no method here assigns them, so callers can read them but not
 * change them through Kotlin setters. The two buildPropertyPairs variants read goodsBaseInfo, plus
 * goodsChineseHerb for herb items, and emit ordered label/value rows. The pricing isshow code and
 * the price label from PriceFormatter drive the permission text and the price-state checks.
 * equals, hashCode and toString all cover the same fourteen fields, private ones included.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.joinWithParentheses
import com.renvarel.collect.utils.orDash

class GoodsDetailStBean {

    /**
     * 活动信息
     */
    var activityVO: GoodsActiveStBean? = null
        private set

    /**
     * 商品基础信息
     */
    var goodsBaseInfo: GoodsBaseInfo? = null
        private set

    /**
     * 中草药信息
     */
    private var goodsChineseHerb: GoodsChineseHerb? = null

    /**
     * id
     */
    var goodsId: Int = 0
        /**
         * Defaults to 0 when no id is set. hashCode adds it directly as an Int rather than through
         * hashCode().
         */
        private set

    /**
     * 说明书
     */
    var goodsInstruction: GoodsInstruction? = null
        private set

    /**
     * 库存
     */
    var goodsInventory: GoodsInventory? = null
        private set

    /**
     * 商品图片
     */
    var goodsPicture: List<GoodsPicture>? = null
        private set

    /**
     * 商品定价
     */
    var goodsPricing: GoodsPricing? = null
        private set

    /**
     * 奖励配置
     */
    var rewardConfigGoodsVO: RewardConfigStBean? = null
        private set

    /**
     * 温馨提示
     */
    var warmReminder: String? = null
        private set

    /**
     * 商家商品标签
     */
    private var businessGoodsTagList: List<GoodsCustomLabelStBean>? = null
    /**
     * 配送方式
     */
    private var deliveryDirections: List<String>? = null

    /**
     * 移动端角标
     */
    var mobileSubscript: String? = null
        private set

    /**
     * Only equals, hashCode and toString use this value in this class.
     */
    var orderByOneself: Int? = null
        private set


    /**
     * Gives each row that has no value a dash through orDash, except the specification row. Herb
     * rows are added only when chineseHerb is 1, so the list has 11 or 13 rows. A null
     * goodsBaseInfo makes chineseHerb null, which gives 11 rows.
     */
    fun buildPropertyPairs(): List<Pair<String, String?>> {
        val list = mutableListOf<Pair<String, String?>>()
        val gi = goodsBaseInfo
        val chinese = goodsChineseHerb

        // The spec and unit go through joinWithParentheses instead of orDash, so what this row
        // shows when both are missing depends on that helper.
        list.add("规格" to joinWithParentheses(gi?.specification, gi?.unit))
        list.add("生产厂家" to orDash(gi?.manufacturer))
        list.add("批准文号" to orDash(gi?.approvalNumber))
        list.add("许可证持有人" to orDash(gi?.marketingAuthorizationHolder))
        list.add("生产许可证或备案号" to orDash(gi?.productionLicenseNo))
        list.add("国家医保码" to orDash(gi?.healthCode))
        list.add("包装单位" to orDash(gi?.unit?.toString()))
        list.add("中包装" to orDash(gi?.packages?.toString()))
        list.add("件装量" to orDash(gi?.piece?.toString()))
        // A missing expiration date is passed on as an empty string, and whatever formatTimestamp
        // returns for it then goes through orDash.
        val expiredTime = DateUtils2.formatTimestamp(gi?.expirationDate ?: "", "yyyy-MM-dd")
        list.add("有效期" to orDash(expiredTime))
        list.add("国家码"  to orDash(gi?.nationalDrugCode))

        // Herb rows read goodsChineseHerb, but the check is the herb flag on the base info. If the
        // flag is 1 and the herb object is null, both rows become dashes.
        if (gi?.chineseHerb == 1) {
            list.add("产地" to orDash(chinese?.origin))
            list.add("执行标准" to orDash(chinese?.productStandard))
        }
        return list
    }

    /**
     * Uses the same row order as buildPropertyPairs, but the unit and expiry labels are shorter.
     * Only the licence-number and health-code rows still use orDash. Manufacturer, approval,
     * holder, unit, expiry and national-code values stay null when missing.
     */
    fun buildPropertyPairsRaw(): List<Pair<String, String?>> {
        val list = mutableListOf<Pair<String, String?>>()
        val gi = goodsBaseInfo
        val chinese = goodsChineseHerb

        list.add("规格" to joinWithParentheses(gi?.specification, gi?.unit))
        list.add("生产厂家" to gi?.manufacturer)
        list.add("批准文号" to gi?.approvalNumber)
        list.add("许可证持有人" to gi?.marketingAuthorizationHolder)
        list.add("生产许可证或备案号" to orDash(gi?.productionLicenseNo))
        list.add("国家医保码" to orDash(gi?.healthCode))
        list.add("单位" to gi?.unit)
        // A missing value turns into an empty string and is never null; for example, packages 12
        // gives "12" and null gives "".
        list.add("中包装" to (gi?.packages?:"").toString())
        list.add("件装量" to (gi?.piece?:"").toString())
        val expiredTime = DateUtils2.formatTimestamp(gi?.expirationDate ?: "", "yyyy-MM-dd")
        list.add("效期" to expiredTime)
        list.add("国家码"  to gi?.nationalDrugCode)

        if (gi?.chineseHerb == 1) {
            list.add("产地" to (chinese?.origin?:""))
            list.add("执行标准" to (chinese?.productStandard?:""))
        }
        return list
    }

    /**
     * Two beans are equal only when all fourteen fields match, including the private herb,
     * delivery and tag fields. Nested objects are compared with their own equals.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is GoodsDetailStBean) return false
        val other = o
        if (goodsBaseInfo != other.goodsBaseInfo) return false
        if (goodsChineseHerb != other.goodsChineseHerb) return false
        if (goodsId != other.goodsId) return false
        if (goodsInstruction != other.goodsInstruction) return false
        if (goodsInventory != other.goodsInventory) return false
        if (goodsPicture != other.goodsPicture) return false
        if (goodsPricing != other.goodsPricing) return false
        if (deliveryDirections != other.deliveryDirections) return false
        if (activityVO != other.activityVO) return false
        if (warmReminder != other.warmReminder) return false
        if (rewardConfigGoodsVO != other.rewardConfigGoodsVO) return false
        if (businessGoodsTagList != other.businessGoodsTagList) return false
        if (mobileSubscript != other.mobileSubscript) return false
        if (orderByOneself != other.orderByOneself) return false
        return true
    }


    /**
     * Hashes the same fourteen fields as equals, so equal beans get equal hashes. Null fields
     * count as 0, each step multiplies by 31, and overflow wraps around as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result: Int = goodsBaseInfo?.hashCode() ?: 0
        result = result * 31 +(goodsChineseHerb?.hashCode()?:0)
        result = result * 31 + goodsId
        result = result * 31 +(goodsInstruction?.hashCode()?:0)
        result = result * 31 +(goodsInventory?.hashCode()?:0)
        result = result * 31 +(goodsPicture?.hashCode()?:0)
        result = result * 31 +(goodsPricing?.hashCode()?:0)
        result = result * 31 +(deliveryDirections?.hashCode()?:0)
        result = result * 31 +(activityVO?.hashCode()?:0)
        result = result * 31 +(warmReminder?.hashCode()?:0)
        result = result * 31 +(rewardConfigGoodsVO?.hashCode()?:0)
        result = result * 31 +(businessGoodsTagList?.hashCode()?:0)
        result = result * 31 +(mobileSubscript?.hashCode()?:0)
        result = result * 31 +(orderByOneself?.hashCode()?:0)
        return result
    }

    // 按定价的 isshow 状态返回价格不可见时的提示文字
    fun getPermissionLabel():String{
        // isshow 3 and any unlisted code fall to the empty string; code 3 is the case that
        // isSpecialPricing handles. For example, isshow 2 gives the goods_checked text plus "
        // 认证可见".
        return when(goodsPricing?.isshow){
            0->{MyApp.getInstance().getString(R.string.goods_checked)+" 登录可见"}
            1, 2->{MyApp.getInstance().getString(R.string.goods_checked)+" 认证可见"}
            4->{MyApp.getInstance().getString(R.string.goods_checked)+" 暂无权限"}
            5->{MyApp.getInstance().getString(R.string.goods_checked)+" "+getStringById(R.string.goods_only_company)}
            else -> ""
        }
    }


    /**
     * A null tag list gives an empty list, and the tag order is kept. A missing name or color
     * becomes an empty string, so every pair is non-null.
     */
    fun getBusinessTagPairs(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        val tagList = businessGoodsTagList
        if (tagList != null) {
            for (tag in tagList) {
                list.add((tag.tagName?:"") to (tag.color?:""))
            }
        }
        return list
    }

    /**
     * Requires both the special pricing code 3 and a price label that differs from the
     * price_adjustment text.
     */
    fun isAdjustablePrice() = (goodsPricing?.isshow == 3) && isNotPriceAdjusted()

    fun isSpecialPricing() = (goodsPricing?.isshow == 3)

    /**
     * Compares the label part of PriceFormatter's pair with the goods_stubbing resource text, so
     * the result follows the strings resolved through MyApp.
     */
    fun isSpecialStatus() =
        PriceFormatter.priceLabelAndValueOf(goodsBaseInfo).first == MyApp.getInstance().getString(R.string.goods_stubbing)

    /**
     * A null goodsBaseInfo is passed to priceLabelAndValueOf unchanged, so the result then depends
     * on what that formatter returns for null.
     */
    fun isNotPriceAdjusted() =
        PriceFormatter.priceLabelAndValueOf(goodsBaseInfo).first != MyApp.getInstance().getString(R.string.price_adjustment)


    /**
     * Lists all fourteen fields, including the private ones, and prints each nested value through
     * its own toString.
     */
    override fun toString(): String {
        return "GoodsDetailStBean(goodsBaseInfo=$goodsBaseInfo, goodsChineseHerb=$goodsChineseHerb, goodsId=$goodsId, goodsInstruction=$goodsInstruction, goodsInventory=$goodsInventory, goodsPicture=$goodsPicture, goodsPricing=$goodsPricing, deliveryDirections=$deliveryDirections, activityVO=$activityVO, warmReminder=$warmReminder, rewardConfigGoodsVO=$rewardConfigGoodsVO, businessGoodsTagList=$businessGoodsTagList, mobileSubscript=$mobileSubscript, orderByOneself=$orderByOneself)"
    }
}
