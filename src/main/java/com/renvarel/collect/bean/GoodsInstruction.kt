/*
 * Text content paired with a goods id that stays private.
 */
package com.renvarel.collect.bean

data class GoodsInstruction(
    val content: String? = null,
    private val goodsId: Int? = null
)
