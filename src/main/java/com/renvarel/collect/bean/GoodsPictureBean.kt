/*
 * Holds one goods picture's URL, thumbnail and type, each nullable and null by default.
 */
package com.renvarel.collect.bean

// 商品图片返回的数据
data class GoodsPictureBean(
    var pictureUrl: String? = null,
    var thumbnail: String? = null,
    var type: String? = null
) {
    override fun toString(): String =
        "GoodsPictureStBean(pictureUrl=$pictureUrl, thumbnail=$thumbnail, type=$type)"
}
