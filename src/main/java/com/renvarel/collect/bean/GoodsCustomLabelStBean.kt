package com.renvarel.collect.bean

/**
 * 自有标签
 */
data class GoodsCustomLabelStBean(
    var id: String? = null,
    var goodsId: Int? = null,
    var tagName: String? = null,
    var description: String? = null,
    var color: String? = null
)
