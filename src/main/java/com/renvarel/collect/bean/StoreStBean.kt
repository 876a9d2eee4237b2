/*
 * Store record with username, mobile, enterprise and a province, city, district and address
 * location, plus integer selection and perfect values.
 */
package com.renvarel.collect.bean

data class StoreStBean(
    val id: String? = null,
    val username: String? = null,
    val mobile: String? = null,
    val selection: Int? = null,
    val enterprise: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val address: String? = null,
    val perfect: Int? = null
)
