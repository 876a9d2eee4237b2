/*
 * Immutable holder for a numeric type code and a mobile string, both nullable.
 */
package com.renvarel.collect.bean

data class CustomerPhone(
    val type: Int? = null,
    val mobile: String? = null,
)
