/*
 * Carries three optional filter lists for product browsing: categories, manufacturers and
 * specification strings. All are fixed at construction, and equals, hashCode and toString are
 * written by hand over the same three lists.
 */
package com.renvarel.collect.bean

class ListSetStBean(
    /**
     * 商品分类
     */
    val categoryList: List<ListCategoryStBean>? = null,
    /**
     * 厂家列表
     */
    val manufacturerList: List<ListManufacturerStBean>? = null,
    /**
     * 规格列表
     */
    val specificationSet: List<String>? = null
) {
    /**
     * Equal only when all three lists are equal element by element, with null equal only to null.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is ListSetStBean) return false
        val other = o
        if (categoryList != other.categoryList) return false
        if (manufacturerList != other.manufacturerList) return false
        if (specificationSet != other.specificationSet) return false
        return true
    }


    /**
     * A null list counts as 0, and each step multiplies by 31.
     */
    override fun hashCode(): Int {
        var result: Int = categoryList?.hashCode() ?: 0
        result = result * 31 + (manufacturerList?.hashCode() ?: 0)
        result = result * 31 + (specificationSet?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ListSetStBean(categoryList=$categoryList, manufacturerList=$manufacturerList, specificationSet=$specificationSet)"
    }
}
