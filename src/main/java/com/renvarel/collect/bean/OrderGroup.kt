/*
 * Holds nullable order-group amounts, codes and nested salesGroupVOList details; getItemNames
 * flattens those nested entries into one list of their id values.
 */
package com.renvarel.collect.bean

data class OrderGroup(
    val groupId: String?=null,
    val orderGroupId: String?=null,
    val whiteDiscountAmount: Double?=null,
    val createTime: Long?=null,
    /*待支付金额*/
    val payment: Double?=null,
    /*物流费*/
    val freightMoney: Double?=null,
    /*账期类型  0=月结   1=款到发货*/
    val corporate: Int?=null,
    /*账期退款：1是退款 0否*/
    val settleStatus: Int?=null,
    /*支付方式 0.银行转账 1.支付宝 2.微信*/
    val paymentMethod: Int?=null,
    /*拒收金额*/
    val refuseAmount: String?=null,
    /*是否是麻黄碱订单*/
    val isOrderEphedrine: Int?=null,
    /*订单详情*/
    val salesGroupVOList: MutableList< OrderGroup2>?=null,
) {
    /**
     * Returns a fresh list in traversal order; null lists add nothing, and null or empty ids are
     * skipped, so ids "a", "" and "b" give ["a","b"].
     */
    fun getItemNames(): MutableList<String> {
        val names = mutableListOf<String>()
        salesGroupVOList?.forEach { order2 ->
            order2.orderList?.forEach { order3 ->
                if (!order3.id.isNullOrEmpty()) {
                    names.add(order3.id!!)
                }
            }
        }
        return names
    }
}
