/*
 * Holds manufacturer names under one pinyin value, plus a mutable index.
 */
package com.renvarel.collect.bean

data class ListManufacturerStBean(
    var index: Int = 0,
    val pinyin: String? = null,
    val manufacturer: List<String>? = null
)
