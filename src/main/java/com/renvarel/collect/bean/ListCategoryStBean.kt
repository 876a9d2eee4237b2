/*
 * A flat category entry holding id, name and level, all optional.
 */
package com.renvarel.collect.bean

data class ListCategoryStBean(
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val level: Int? = null
)
