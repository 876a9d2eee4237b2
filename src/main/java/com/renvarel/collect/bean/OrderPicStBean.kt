/*
 * Picture URL with activity type and a mutable isGift flag, defaulting false.
 */
package com.renvarel.collect.bean

data class OrderPicStBean(
    var isGift: Boolean = false,
    val activityType: Int? = null,
    val pictureUrl: String? = null
)
