/*
 * Models a category node whose children list nests further nodes to any depth.
 */
package com.renvarel.collect.bean

data class GoodsCategoryTree(
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val level: Int? = null,
    val parentId: Int? = null,
    val children: List<GoodsCategoryTree>? = null
) {
    /**
     * Printing children calls each child's toString, so the whole subtree is printed.
     */
    override fun toString(): String =
        "GoodsCategoryTreeStBean(categoryId=$categoryId, categoryName=$categoryName, level=$level, " +
            "parentId=$parentId, children=$children)"
}
