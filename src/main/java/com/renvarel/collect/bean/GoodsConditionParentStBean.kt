/*
 * Filter options for goods: manufacturer trees, specification names and category trees, each list
 * nullable.
 */
package com.renvarel.collect.bean

data class GoodsConditionParentStBean(
    var manufacturerList: List<ManufacturerTreeStBean>? = null,
    var specificationSet: List<String>? = null,
    var categoryList: List<GoodsCategoryTree>? = null
){
    /**
     * Flattens manufacturers into options that copy only pinyin and manufacturer; a null
     * manufacturerList yields an empty list, not null.
     */
    fun getManufacturerOptions():List<ListManufacturerStBean>{
        val arrs = mutableListOf<ListManufacturerStBean>()
        manufacturerList?.forEach {
            // the first constructor parameter keeps its default value
            arrs.add(ListManufacturerStBean(pinyin = it.pinyin, manufacturer = it.manufacturer))
        }
        return arrs
    }

}
