/*
 * Holds a name and app logo, both nullable and defaulting to null.
 */
package com.renvarel.collect.bean

data class SupplierSimpleInfoStBean(
    val name: String? = null,
    val appLogo: String? = null
)
