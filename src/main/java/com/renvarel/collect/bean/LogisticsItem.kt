/*
 * One waybill's number, carrier name and tracking records, each possibly null.
 */
package com.renvarel.collect.bean

import java.io.Serializable

data class LogisticsItem(
    var waybillNo: String? = null,
    var logisticsCompany: String? = null,
    var details: List<LogisticsRecord>? = null
) : Serializable
