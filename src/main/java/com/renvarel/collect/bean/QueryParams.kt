/*
 * Open holder for a date range, a type, a sort and a mutable map of extra query parameters.
 */
package com.renvarel.collect.bean

open class QueryParams(
    var startDate: String? = null,
    var endDate: String? = null,
    val type: Int? = null,
    val sort: String? = null,
    val parms: MutableMap<String, Any> = HashMap()
)
