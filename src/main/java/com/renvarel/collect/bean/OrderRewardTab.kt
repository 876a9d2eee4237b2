/*
 * Holds one order tab; only check is mutable, and it affects equals and hashCode.
 */
package com.renvarel.collect.bean

/**
 * 订单页面Tab集
 */
data class OrderRewardTab(
    val id: Int? = null,
    val name: String? = null,
    var check: Boolean? = null
) {
    override fun toString(): String = "OrderRewardTabStBean(id=$id, name=$name, check=$check)"
}
