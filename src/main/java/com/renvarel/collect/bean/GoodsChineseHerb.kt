/*
 * Holds optional descriptive attributes for one goods id; every field defaults to null, so partial
 * data can be built.
 */
package com.renvarel.collect.bean

data class GoodsChineseHerb(
    val goodsId: Int? = null,
    val anotherName: String? = null,//别名
    val origin: String? = null,//产地
    val manufactureMethod: String? = null,//炮制方法
    val productStandard: String? = null,//产品标准
    val packingSpec: String? = null,//包装规格
)
