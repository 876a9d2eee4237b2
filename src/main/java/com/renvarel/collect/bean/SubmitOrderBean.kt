/*
 * Carries a submitted order's total amount, order number and two balances, all kept as nullable
 * strings rather than numbers.
 */
package com.renvarel.collect.bean

data class SubmitOrderBean(
    val totalAmount: String? = null,
    val orderNo: String? = null,//订单号
    val creditBalance: String? = null,
    val rechargeBalance: String? = null
) {
    override fun toString(): String {
        return "SubmitOrderStBean(totalAmount=$totalAmount, orderNo=$orderNo, creditBalance=$creditBalance, rechargeBalance=$rechargeBalance)"
    }
}
