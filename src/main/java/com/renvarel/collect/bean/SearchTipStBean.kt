/*
 * Groups search suggestions by short name and manufacturer; both lists default empty.
 */
package com.renvarel.collect.bean

data class SearchTipStBean(
    val shortName: List<SearchTip> = emptyList(),
    val manufacturer: List<SearchTip> = emptyList(),
)
