/*
 * One tracking step: a time string and a status, both nullable.
 */
package com.renvarel.collect.bean

import java.io.Serializable

data class LogisticsRecord(
    var time: String? = null,
    var status: String? = null
) : Serializable
