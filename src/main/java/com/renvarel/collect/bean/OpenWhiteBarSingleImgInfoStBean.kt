/*
 * Wraps a single nullable image string, which is null by default.
 */
package com.renvarel.collect.bean

data class OpenWhiteBarSingleImgInfoStBean(
    var img: String? = null
)
