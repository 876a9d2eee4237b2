/*
 * Mutable data holder pairing an optional remark with optional integer type and value.
 */
package com.renvarel.collect.bean

data class CustomerPlaceOrderPermissionStBean(
    var remark: String? = null,
    var type: Int? = null,
    var value: Int? = null


    )
