/*
 * Mutable holder of an id, a business id and an interception flag.
 */
package com.renvarel.collect.bean

data class CheckRepaymentKongGangBillStBean(
    var id: String? = null,
    var businessId: String? = null,
    var interception: Boolean? = null
)
