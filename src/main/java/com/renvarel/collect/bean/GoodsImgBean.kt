/*
 * Pairs a picture URL with the order id it belongs to; either may be null.
 */
package com.renvarel.collect.bean

data class GoodsImgBean(
    val pictureUrl: String? = null,//图片url
    val orderId: String? = null//订单id
) {
    override fun toString(): String {
        return "GoodsImgStBean(pictureUrl=$pictureUrl, orderId=$orderId)"
    }
}
