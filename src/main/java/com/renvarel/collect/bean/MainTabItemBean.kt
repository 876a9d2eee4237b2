/*
 * Describes one main tab by position and name, plus Int values for its selected and unselected
 * states.
 */
package com.renvarel.collect.bean

data class MainTabItemBean(
    val position: Int? = null,
    val name: String? = null,
    val select: Int? = null,
    val unselect: Int? = null
) {
    override fun toString(): String {
        return "MainTabItemStBean(position=$position, name=$name, select=$select, unselect=$unselect)"
    }
}
