/*
 * Read-only, all-nullable fields for one goods picture record.
 */
package com.renvarel.collect.bean

data class GoodsPicture(
    val goodsId: Int? = null
    , val pictureUrl: String? = null
    , val thumbnail: String? = null
    , val type: Int? = null
)
