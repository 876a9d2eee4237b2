/*
 * Mutable data holder that pairs a nullable list of manufacturer names with a nullable pinyin
 * string, both null by default.
 */
package com.renvarel.collect.bean

data class ManufacturerTreeStBean(
    /**
     * 生产商name列表
     */
    var manufacturer: List<String>? = null,

    /**
     * 生产商简拼
     */
    var pinyin: String? = null
)
