/*
 * Groups nullable order results with an invalidTime and an amount.
 */
package com.renvarel.collect.bean

data class OrderInfoListStBean(
    val vos: MutableList<SubmitOrderSuccessBean>? = null,
    val invalidTime: Long? = null,
    val amount: String? = null,

    )
