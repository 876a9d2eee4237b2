/*
 * Supplier qualification record combining contact and location fields with an optional list of
 * QualificationImg entries; shopAddress is private, so only address is readable outside.
 */
package com.renvarel.collect.bean

data class SupplierQualificationStBean(
    val name: String? = null,
    val notice: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val address: String? = null,
    private val shopAddress: String? = null,
    val telephone: String? = null,
    val type: String? = null,
    val shopQualification: List<QualificationImg>? = null
)
