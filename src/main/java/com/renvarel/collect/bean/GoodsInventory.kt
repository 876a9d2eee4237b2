package com.renvarel.collect.bean

//库存
data class GoodsInventory(
    private val goodsId: Int? = null,
    val quantity: Int? = null,//库存
    var inventorySource: Int? = null,//库存来源
    var groupQuantity: Int? = null,//团长库存
    var teamQuantity: Int? = null
)
