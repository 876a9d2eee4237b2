/*
 * Immutable pair of an integer payment status and an order group id.
 */
package com.renvarel.collect.bean

data class PayStatus(
    val status: Int,
    val orderGroupId: String
)
