package com.renvarel.collect.bean

/**
 * 搜索历史记录
 */
data class SearchRecord(
    val id: Int? = null,
    val historyValue: String? = null
)
