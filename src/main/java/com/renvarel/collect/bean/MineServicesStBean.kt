/*
 * Service entry pairing a title with a url that is an Int.
 */
package com.renvarel.collect.bean

data class MineServicesStBean(
    val url: Int? = null,
    val title: String? = null
)
