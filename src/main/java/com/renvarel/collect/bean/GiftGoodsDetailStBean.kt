/*
 * Holds a gift item's images, activity details and related goods information; every field is
 * nullable and defaults to null.
 */
package com.renvarel.collect.bean

data class GiftGoodsDetailStBean(
    val id: Int? = null,
    val sourceGoodsId: Int? = null, // 源商品id
    val source: Int? = null,
    val goodsPictureVOList: List<GiftGoodsImgStBean>? = null,
    val activityGoodsInfo: GiftGoodsDetailInfoStBean? = null,
    val goodsInfoVO: GoodsInfoBean? = null, // 赠品相关的商品信息
)
