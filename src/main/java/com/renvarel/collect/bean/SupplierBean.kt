/*
 * Holds one supplier entry: id, business name, an integer selection value and last login time as
 * text.
 */
package com.renvarel.collect.bean

//供应商信息
data class SupplierBean(
    var id: Int? = null,
    var businessName: String? = null,
    var selection: Int? = null,
    var lastLoginTime: String? = null
) {
    override fun toString(): String =
        "SupplierStBean(id=$id, businessName=$businessName, selection=$selection, lastLoginTime=$lastLoginTime)"
}
