/*
 * Selectable pay way option; checked is its only mutable field.
 */
package com.renvarel.collect.bean

data class ContractInfoPayWayStBean(
    val id: String? = null,
    private val name: String? = null,
    var checked: Boolean? = null
)
