/*
 * Holds an order confirmation: a group code, a source token, overall money details, reward info
 * and a list of UserCartWrapper entries, each tied to a supplier id and name and carrying its own
 * goods ids, money details and settled goods.
 */
package com.renvarel.collect.bean

data class ConfirmOrderBean(
    val orderGroupCode: String? = null,
    val sourceToken: String? = null,
    val totalMoneyDetails: CartStBean.TotalMoneyDetails? = null,
    val userCartWrappers: List<UserCartWrapper>? = null,
    val rewardInfo: RewardInfo? = null
) {
    override fun toString(): String {
        return "ConfirmOrderStBean(orderGroupCode=$orderGroupCode, sourceToken=$sourceToken, totalMoneyDetails=$totalMoneyDetails, userCartWrappers=$userCartWrappers, rewardInfo=$rewardInfo)"
    }

    /**
     * settleGoodsList is the only var here, so it can be replaced after construction while every
     * other field stays fixed.
     */
    data class UserCartWrapper(
        val goodsIds: List<Int>? = null,
        val moneyDetails: CartStBean.TotalMoneyDetails? = null,
        var settleGoodsList: List<GoodsCart>? = null,
        val supplierId: String? = null,
        val supplierName: String? = null
    ) {
        override fun toString(): String {
            return "UserCartWrappers(goodsIds=$goodsIds, moneyDetails=$moneyDetails, settleGoodsList=$settleGoodsList, supplierId=$supplierId, supplierName=$supplierName)"
        }
    }
}
