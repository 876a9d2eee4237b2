package com.renvarel.collect.bean

/**
 * 赠品的图片bean
 */
data class GiftGoodsImgStBean(
    val id: Int? = null,
    val picType: Int? = null,
    val pictureUrl: String? = null,
    val goodsId: Int? = null
)
