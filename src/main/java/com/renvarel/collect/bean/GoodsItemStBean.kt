/*
 * Holds one goods entry for lists and the home page, and turns its visibility code `isshow` and
 * its price label into buy and display decisions. The label comes from
 * `PriceFormatter.priceLabelAndValueOfGoods`, and each check compares it with a string resource
 * fetched through `MyApp.getInstance()`, so the app instance must exist before these methods run.
 * `hasPrice`, `canBugGoods` and `getNoPriceContent` all build on `isPriceAdjustment`, so a change
 * to that comparison shifts all three together. The class is `Serializable`, so every field type
 * must stay serializable too.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.getStringById
import java.io.Serializable

/**
 * 商品item的实体类（通用）
 */
data class GoodsItemStBean(var id: String? = null,
                           var goodsId: Int? = null,
                           var name: String? = null,
                           var specification: String? = null, //规格
                           var specifications: String? = null, //new 规格
                           var manufacturer: String? = null, //生产企业
                           var pictureUrl: String? = null,
                           var expirationDate: String? = null, //过期时间
                           var expirationTime: String? = null, //过期时间new
                           var basicPrice: Double? = null, //基础售价
                           var sellingPrice: String? = null,
                           var marketPrice: String? = null,
                           var isshow: Int? = null,
                           var shareFlag: Boolean? = null, //是否分享
                           var quantity: Int? = null, //库存
                           var supplierId: Int? = null, //供应商ID
                           var baseLimitNumber: Int? = null, //基础限购量
                           var baseLimitType: Int? = null,
                           var baseLimitStartTime: String? = null,
                           var baseLimitEndTime: String? = null,
                           var preferentialType: Int? = null,
                           var discountIntensity: String? = null,
                           var activityPrice: String? = null,
                           var whitePreferentialAmount: String? = null,
                           var whitePreferential: Int? = null,
                           var whitePrice: String? = null,
                           var saleCount: String? = null,
                           var nearTerm: Boolean? = null, //是否是近效期
                           /** 国药准字号 */
                           var nationalDrugCode: String? = null,

                           var collection: Int? = null, //是否收藏

                           var unit: String? = null, //商品单位
                           var groupQuantity: Int? = null,

                           var activityVO: GoodsActiveStBean? = null,

                           var groupType: String? = null,

                           var itemType: Int? = null,

                           var selection: Int? = null, // 选择状态

                           var checkStatus: Int? = null,

                           var goodsCheckMes: String? = null,//资质审核提示

                           var excess: Int? = null,


                           var inventoryNum: Int? = null,

                           var exchangeCount: Int? = null,
                           var purchaseQuantity: Int? = null,


                           var isActivityGoods: Int? = null,
                           var activityType: Int? = null,

                           var orderPrice: String? = null,

                           /** 包装规格 */
                           var packages: String? = null,
                           /** 起购量 */
                           var minimum: String? = null,
                           /** 上市许可持有者 */
                           var marketingAuthorizationHolder: String? = null,
                           /** 购买数量的倍数 */
                           var multiple: Int? = null,
                           /** 商品来源 */
                           var goodsSource: Int? = null,
                           /** 服务配置 */
                           var deliveryService: Int? = null,
                           /** 支付方式 */
                           var paymentMethod: Int? = null,
                           /** 是否积分类商品 */
                           var rewardFlag: Int? = null,
                           /** 获取提示积分  */
                           var receiveTip: String? = null,
                           /** 使用提示积分  */
                           var useTip: String? = null,
                           /** 积分单位名称  */
                           var rewardName: String? = null,
                           /** 获取的积分金额  */
                           var rewardNumber: String? = null,
                           /** 积分比例 */
                           var rewardNumberRatio: String? = null,
                           //商品标签
                           var goodsTag: List<GoodsCustomLabelStBean>? = null,

                           var mobileSubscript: String? = null
) : HomePageMultiItem, Serializable {

    /** 价格标签不是“价格调整”时返回 true */
    fun isPriceAdjustment(): Boolean {
        // The label is recomputed from the whole bean on every call. The result is true for any
        // label other than the price-adjustment text, not only when the label matches it.
        return PriceFormatter.priceLabelAndValueOfGoods(this).first !=
            MyApp.getInstance().getString(R.string.price_adjustment)
    }


    // True when the price is shown (`isshow` 3 with a label other than the price-adjustment text)
    // or when `isshow` is 5. For example, `isshow` 5 returns true even when the price-adjustment
    // label is present.
    fun canBugGoods(): Boolean {
        if (hasPrice() || (isshow != null && isshow == 5)) {
            return true
        }
        return false
    }

    // A fixed view type of 8 is reported to the multi-item home page adapter for every goods item,
    // whatever its fields hold.
    override fun getHomePageItemType() = 8

    // Gives the text to show in place of a price. Every branch except one prefixes the shared
    // login-to-check-price string.
    fun getNoPriceContent(): String {
        return when {
            // A null `isshow` also enters this branch. It matches none of the codes below, so it
            // falls through to the label check.
            isshow == null || isshow != 0 -> {
                when {
                    // Codes 1 and 2 share the same suffix. Code 4 gets a no-permission suffix, and
                    // code 5 gets the authentication string resource instead.
                    isshow == 1 || isshow == 2 -> MyApp.getInstance().getString(R
                        .string.please_login2check_price) + " 认证可见"
                    isshow == 4 -> MyApp.getInstance().getString(R
                        .string.please_login2check_price) + " 暂无权限"
                    isshow == 5 -> MyApp.getInstance().getString(R
                        .string.please_login2check_price) + " " + getStringById(R
                        .string.please_authentication)
                    // Reached for `isshow` 3, null, or any unlisted code. For example, `isshow` 3
                    // with a normal label returns an empty string, because the real price is
                    // shown. If the label is the price-adjustment text, that text is returned.
                    isPriceAdjustment() -> ""
                    else -> MyApp.getInstance().getString(R.string.price_adjustment)
                }
            }
            else -> MyApp.getInstance().getString(R.string
                .please_login2check_price) + " 登录可见"
        }
    }

    //商品标签
    fun getTagPairs(): MutableList<Pair<String, String>> {
        // A null `goodsTag` gives an empty list. A tag with a null name or color still adds a
        // pair, with an empty string in that slot, so the list size always equals the tag count.
        val list = mutableListOf<Pair<String, String>>()
        goodsTag?.forEach {
            list.add(Pair(it.tagName ?: "", it.color ?: ""))
        }
        return list
    }

    fun hasPrice(): Boolean {
        // Both conditions must hold. `isshow` 3 alone is not enough when the formatter labels the
        // item as a price adjustment.
        return isshow != null && isshow == 3 && isPriceAdjustment()
    }

    /** 是否特价商品  */
    fun isSpecialPrice(): Boolean {
        // True only when the label exactly equals the activity-price string resource. This is
        // independent of `isActivityGoods` and `activityType`.
        return PriceFormatter.priceLabelAndValueOfGoods(this).first ==
            MyApp.getInstance().getString(R.string.activity_price)
    }


}
