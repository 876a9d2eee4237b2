/*
 * Holds an order id and an isEphedrine Int flag, both null when absent.
 */
package com.renvarel.collect.bean

data class SubmitOrderSuccessBean(
    val orderId: String? = null,
    val isEphedrine: Int? = null
) {
    override fun toString(): String {
        return "SubmitOrderSuccessOrderStBean(orderId=$orderId, isEphedrine=$isEphedrine)"
    }
}
