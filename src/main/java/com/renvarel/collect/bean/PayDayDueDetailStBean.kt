/*
 * Holds one order's amounts, status code and goods images, and turns the status code into a
 * display label.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.utils.intOrZero

data class PayDayDueDetailStBean(
    val orderId: String? = null,
    val payableAmount: String? = null,
    val refundAmount: String? = null,
    val status: Int? = null,
    val goodsInfoList: List<GoodsImgBean>? = null
) {
    val statusText: String
        get() {
            val st = status.intOrZero()
            // Ranges map codes to labels; for example, 30 gives 待发货. Codes 60, 70 and -2 match
            // exactly, and any code not listed gives an empty label.
            return if (st in 0..19) {
                "待付款"
            } else if (st in 20..44) {
                "待发货"
            } else if (st in 45..59) {
                "待收货"
            } else if (st == 60) {
                "已收货"
            } else if (st == 70) {
                "已完成"
            } else if (st == -2) {
                "已取消"
            } else ""
        }
}
