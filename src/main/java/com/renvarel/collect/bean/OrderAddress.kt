/*
 * Read-only data holder where every field defaults to null, so edits need copy().
 */
package com.renvarel.collect.bean

data class OrderAddress(
    val consignee: String? = null,
    val mobile: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val subdistrict: String? = null,
    val address: String? = null
)
