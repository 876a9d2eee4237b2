package com.renvarel.collect.bean

import java.io.Serializable

/**
 * 物流单号
 */
data class LogisticsLog(
    var waybill: String? = null,
    var logistics: String? = null
) : Serializable
