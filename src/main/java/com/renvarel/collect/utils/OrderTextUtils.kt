/*
 * Maps order status codes, billing and settlement flags and delivery type numbers to Chinese
 * display text, and shows or hides a status badge. Unknown codes give an empty string, except the
 * delivery type, which returns null, and billing, which treats any value but "0", null included,
 * as billed.
 */
package com.renvarel.collect.utils

import android.view.View
import android.widget.TextView
import com.renvarel.collect.R

/**
 * 订单相关文本映射：订单状态 / 出账 / 结清 / 物流状态，以及 type==1 时取值和状态徽标。
 */
object OrderTextUtils {

    /** 仅当 type == 1 时返回 value，否则 0 */
    fun valueIfTypeOne(type: Int, value: Int): Int = if (type == 1) value else 0

    fun orderStatusText(status: String?): String = when (status) {
        "-1" -> "全部"
        "40" -> "货到"
        "70" -> "账期"
        else -> ""
    }

    fun outStockText(status: String?): String =
        if (status == "0") "未出账" else "已出账"

    fun settlementText(status: String?): String = when (status) {
        "0" -> "未结清"
        "1" -> "已结清"
        "2" -> "部分结清"
        else -> ""
    }

    fun deliveryStatusText(type: Int?): String? = when (type) {
        1 -> "自营仓待发货"
        2 -> "待收货"
        // Types 3 and 4 share the completed label, while 6 and other unlisted types return null.
        3, 4 -> "已完成"
        5 -> "已取消"
        7 -> "三方仓待发货"
        else -> null
    }

    /** 状态徽标：showType 为 4 或 17 时显示对应背景，其余隐藏 */
    fun setStatusBadge(textView: TextView, showType: Int) {
        when (showType) {
            // 0 hides the badge exactly as any unmatched value does.
            0 -> textView.visibility = View.GONE
            4 -> {
                textView.visibility = View.VISIBLE
                textView.background = textView.context.getDrawable(R.drawable.small_radius_gold)
            }
            17 -> {
                textView.visibility = View.VISIBLE
                textView.background = textView.context.getDrawable(R.drawable.small_radius_red)
            }
            else -> textView.visibility = View.GONE
        }
    }
}
