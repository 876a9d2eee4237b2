package com.renvarel.collect.bean

import java.io.Serializable

/**
 * Des：广告栏模型
 */

data class AdInfoStBean(

    var id: String? = null,

    var name: String? = null,

    var pictureUrl: String? = null,

    var goodsSource: Int? = null,

    var goodsGroupId: Int? = null,
    var appUrl: String? = null,

    var pcUrl: String? = null,

    var pageId: Int? = null,

    var type: Int? = null,

    var redirectType: Int? = null,

    var advertisementId: Int? = null,
    //商品信息
    var goodsListVos: List<GoodsItemStBean>? = null

) : Serializable
