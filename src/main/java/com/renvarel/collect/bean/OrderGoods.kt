package com.renvarel.collect.bean

import java.io.Serializable

/**
 * 返回的物品图片
 */
data class OrderGoods(
    var type : Int? = null,
    var pictureUrl : String? = null,
    var thumbnail : String? = null
) : Serializable
