/*
 * Mutable holder of a filter option's numeric id, name and alias.
 */
package com.renvarel.collect.bean

data class CommonFilterItemStBean(
    var id: Int? = null,
    var name: String? = null,
    var alias: String? = null
)
