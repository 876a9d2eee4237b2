/*
 * Mutable data holder for four nullable account strings, each defaulting to null.
 */
package com.renvarel.collect.bean

data class AccountStBean(
    var account: String? = null,
    var mobile: String? = null,
    var password: String? = null,
    var phone: String? = null,
)
