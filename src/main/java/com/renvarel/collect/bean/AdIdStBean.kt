/*
 * Mutable data holder for two optional integer ids, both defaulting to null.
 */
package com.renvarel.collect.bean

data class AdIdStBean(
    var adManagementDetailId :Int? =null, // 广告位置id
    var advertisementId :Int? =null // 广告id
)
